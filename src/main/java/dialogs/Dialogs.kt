package dialogs

import androidx.fragment.app.Fragment
import app.ui.util.UiExtensionsKt

// Kotlin forms of the dialog helpers in UiExtensionsKt.

/** Asks to confirm with a bottom sheet; the action runs when the user confirms. */
fun Fragment.showConfirmDialog(message: String, actionText: String, action: () -> Any?) =
    UiExtensionsKt.showConfirmDialog(this, message, actionText) { action() }

@JvmName("showConfirmDialogOf")
fun showConfirmDialog(fragment: Fragment, message: String, actionText: String, action: () -> Any?) =
    fragment.showConfirmDialog(message, actionText, action)

/** Shows an attention alert with the message; the action runs when the user agrees. */
fun Fragment.showAlertDialog(messageResId: Int, yesClickListener: () -> Any?) = UiExtensionsKt.showAlertDialog(this, messageResId) { yesClickListener() }

@JvmName("showAlertDialogOf")
fun showAlertDialog(fragment: Fragment, messageRes: Int, action: () -> Any?) = fragment.showAlertDialog(messageRes, action)
