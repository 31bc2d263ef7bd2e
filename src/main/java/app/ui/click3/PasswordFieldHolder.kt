package app.ui.click3

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** Password visibility toggle of a text field: [toggle] (the eye icon) is activated while [editText] shows its text. */
class PasswordFieldHolder(@JvmField var editText: EditText?, private val toggle: View) {
    fun updateToggleState() {
        toggle.isActivated = editText?.transformationMethod !is PasswordTransformationMethod
    }
}
