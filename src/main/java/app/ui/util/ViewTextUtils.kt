package app.ui.util

import android.widget.TextView

/** Text setting for form fields that are filled again while the user types. */
object ViewTextUtils {
    /** Sets the text only when it differs, so the field's watchers and cursor are left alone otherwise. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) view.text = text
    }
}
