/*
 * Launches the captured HotelServiceFragment's permission request, choosing the permission set at
 * call time. If the permission checker reports that write-storage permission is needed, only
 * WRITE_EXTERNAL_STORAGE is requested; otherwise the checker's own storage permission list is
 * requested.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServicePermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {

    public final HotelServiceFragment fragment;

    public HotelServicePermissionRequestAction(final HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final HotelServiceFragment serviceFragment = fragment;
        HotelServiceFragment.Companion companion = HotelServiceFragment.Companion;
        if (serviceFragment.getPermissionChecker().needsWriteStoragePermission()) {
            // The null second argument passes no launch options to the ActivityResultLauncher.
            serviceFragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            serviceFragment.permissionLauncher.launch(serviceFragment.getPermissionChecker().getStoragePermissions(), null);
        }
        return Unit.INSTANCE;
    }

}
