/*
 * Callback that starts the held TransferServiceFragment's permission request. It asks only for
 * WRITE_EXTERNAL_STORAGE when the permission checker reports that write permission is needed, and
 * otherwise for the checker's full list of storage permissions.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.TransferServiceFragment;

public final class TransferServiceStoragePermission extends Lambda implements Function0 {
    public final TransferServiceFragment $this_introduceService;

    public TransferServiceStoragePermission(TransferServiceFragment transferServiceFragment) {
        super(0);
        this.$this_introduceService = transferServiceFragment;
    }

    @Override
    public final Object invoke() {
        TransferServiceFragment transferServiceFragment = this.$this_introduceService;
        TransferServiceFragment.Companion companion = TransferServiceFragment.Companion;
        // The checker is asked on every invoke, so the request matches whatever the checker
        // reports at that moment.
        if (transferServiceFragment.getPermissionChecker().needsWriteStoragePermission()) {
            transferServiceFragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            // This branch passes whatever array getStoragePermissions returns, instead of the
            // single write permission used above.
            transferServiceFragment.permissionLauncher.launch(transferServiceFragment.getPermissionChecker().getStoragePermissions(), null);
        }
        return Unit.INSTANCE;
    }
}
