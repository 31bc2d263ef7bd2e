/*
 * Launches the captured TrainServiceFragment's permission request, choosing the permission set at
 * call time. Below Android 11, as the permission checker reports it, only WRITE_EXTERNAL_STORAGE
 * is requested; otherwise the checker's storage permission list is requested.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

public final class TrainServicePermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    public TrainServicePermissionRequestAction(final TrainServiceFragment trainServiceFragment) {
        super(0);
        this.fragment = trainServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TrainServiceFragment serviceFragment = fragment;
        TrainServiceFragment.Companion companion = TrainServiceFragment.Companion;
        // The hotel variant branches on needsWriteStoragePermission instead; the two tests are
        // separate checker methods.
        if (serviceFragment.getPermissionChecker().isBelowAndroid11()) {
            serviceFragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            serviceFragment.permissionLauncher.launch(serviceFragment.getPermissionChecker().getStoragePermissions(), null);
        }
        return Unit.INSTANCE;
    }

}
