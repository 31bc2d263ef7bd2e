/*
 * Lets Java show the yes/no alert by forwarding the fragment, message resource and callback to the
 * Kotlin extension in Dialogs.kt, with the fragment as its receiver.
 */
package dialogs;

import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Java entry to the yes/no alert dialog. */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    public static void showAlertDialog(Fragment fragment, int messageRes, Function0<Unit> onYes) {
        DialogsKt.showAlertDialog(fragment, messageRes, onYes);
    }
}
