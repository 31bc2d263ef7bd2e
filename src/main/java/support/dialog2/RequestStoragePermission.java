/*
 * Starts the storage permission request for the support dialog fragment. It asks for write access
 * when the permission helper says so, and for the helper's read permissions otherwise;
 * FileChooserCoroutine uses it as its alert action.
 */
package support.dialog2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;

import kotlin.jvm.internal.Lambda;

public final class RequestStoragePermission extends Lambda implements Function0 {
    public final SupportDialogFragment fragment;

    public RequestStoragePermission(SupportDialogFragment supportDialogFragment) {
        super(0);
        this.fragment = supportDialogFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        SupportDialogFragment supportDialogFragment = this.fragment;
        SupportDialogFragment.Companion companion = SupportDialogFragment.Companion;
        // Either permission array goes to the fragment's permissionLauncher with null launch
        // options, so the outcome arrives in that launcher's result callback.
        if (supportDialogFragment.getPermissionHelper().shouldRequestWritePermission()) {
            supportDialogFragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            supportDialogFragment.permissionLauncher.launch(supportDialogFragment.getPermissionHelper().getReadPermissions(), null);
        }
        return Unit.INSTANCE;
    }
}
