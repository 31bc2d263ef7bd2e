/*
 * Permission request passed as the action of the storage permission alert. It launches the
 * fragment's permissionLauncher with WRITE_EXTERNAL_STORAGE alone when isBelowAndroid11() is true,
 * and with the array from getStoragePermissions() otherwise.
 */
package talletra;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

public final class StoragePermissionRequestAction extends Lambda implements Function0 {
    public final EditExpenseBottomSheetFragment fragment;

    public StoragePermissionRequestAction(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        super(0);
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (fragment.getPermissionChecker().isBelowAndroid11()) {
            fragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {
            fragment.permissionLauncher.launch(fragment.getPermissionChecker().getStoragePermissions());
        }
        // Function0 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
