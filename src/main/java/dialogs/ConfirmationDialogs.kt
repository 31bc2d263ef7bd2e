package dialogs

import androidx.fragment.app.Fragment

/** Asks to confirm [message]; [actionText] names the button that runs [action]. */
fun showConfirmationDialog(fragment: Fragment, message: String, actionText: String, action: () -> Unit) =
    showConfirmDialog(fragment, message, actionText, action)

/** Explains why a permission is needed ([textRes]); [listener] runs when the user agrees. */
fun showPermissionDialog(fragment: Fragment, textRes: Int, listener: () -> Unit) =
    showAlertDialog(fragment, textRes, listener)
