/*
 * Shows a SystemMessage in the activity, either as a long, full-width, multi-line snackbar with an
 * optional action or as an attention alert dialog without a negative button. The class is itself a
 * function of SystemMessage, so it can be passed wherever such a handler is expected.
 */
package app.ui.activity

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import com.google.android.material.snackbar.Snackbar
import resources.toResString
import ru.cybenia.app.R
import message.SystemMessage
import ru.cybenia.app.ui.AppActivity
import ru.cybenia.app.ui.dialog.confirm.CustomAlertDialog

class SystemMessageHandler(private val receiver: AppActivity) : (SystemMessage) -> Unit {
    override fun invoke(message: SystemMessage) {
        // The string resource takes priority over the plain text, and a message with neither is
        // dropped without showing anything.
        val textMessage = message.stringRes?.toResString() ?: message.text ?: return
        val eventMessageType = message.messageType
        // Here the literal action label takes priority over the resource, the reverse of the order
        // used for the message text.
        val textActionLabel = message.action ?: message.actionRes?.toResString()
        val textActionCallback = message.actionCallback

        when (eventMessageType) {
            SystemMessage.MessageType.BAR -> {
                val snackbar = Snackbar.make(
                    receiver.findViewById(R.id.snackbarContainer),
                    textMessage,
                    Snackbar.LENGTH_LONG
                )
                val snackbarView = snackbar.view
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                // Lets the text wrap so long messages are not cut to one line.
                textView.isSingleLine = false
                snackbarView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                snackbarView.setBackgroundColor(
                    ContextCompat.getColor(receiver, R.color.iconBlueLight)
                )
                // An action button is added only when there is both a non-empty label and a
                // callback.
                if (!textActionLabel.isNullOrEmpty() && textActionCallback != null) {
                    snackbar.setAction(textActionLabel) { textActionCallback() }
                    val actionTextView: Button = snackbarView.findViewById(R.id.snackbar_action)
                    actionTextView.setTextColor(ContextCompat.getColor(receiver, R.color.textInverted))
                    actionTextView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(receiver, R.color.colorAccent))
                    )
                }
                snackbar.show()
            }
            SystemMessage.MessageType.ALERT -> {
                val title = R.string.attention.toResString()
                val dialog = CustomAlertDialog()
                // CustomAlertDialog reads these values by key, and the title is always the
                // attention string.
                dialog.arguments = bundleOf(
                    "title" to title,
                    "subtitle" to textMessage,
                    "show_negative" to false
                )
                dialog.show(receiver.supportFragmentManager, "CustomAlertDialog")
            }
        }
    }
}
