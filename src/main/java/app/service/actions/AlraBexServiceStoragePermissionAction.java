/*
 * Zero-argument callback that requests storage permissions through the fragment's permission
 * launcher. Its permission checker decides which permissions are requested.
 */
package app.service.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment;

public final class AlraBexServiceStoragePermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final AlraBexServiceFragment fragment;

    public AlraBexServiceStoragePermissionAction(AlraBexServiceFragment alraBexServiceFragment) {
        super(0);
        this.fragment = alraBexServiceFragment;
    }

    @Override // bd.Function0
    public Unit invoke() {
        AlraBexServiceFragment alraBexServiceFragment = this.fragment;
        AlraBexServiceFragment.Companion companion = AlraBexServiceFragment.Companion;
        // When the checker reports that write access is needed, only WRITE_EXTERNAL_STORAGE is
        // requested; otherwise the checker's own list of storage permissions is requested.
        if (alraBexServiceFragment.getPermissionChecker().needsWriteStoragePermission()) {
            // The null second argument means the launch uses no extra options.
            alraBexServiceFragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            alraBexServiceFragment.permissionLauncher.launch(alraBexServiceFragment.getPermissionChecker().getStoragePermissions(), null);
        }
        return Unit.INSTANCE;
    }
}
