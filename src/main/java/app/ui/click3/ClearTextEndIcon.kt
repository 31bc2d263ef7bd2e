package app.ui.click3

import android.view.View
import android.widget.EditText

/** Clear-text end icon of a search field: the icon shows while the field [editText] holds text. */
class ClearTextEndIcon(endIconView: View, @JvmField var editText: EditText?) : TextFieldEndIcon(endIconView) {
    /** Refreshes the icon after the text changed. */
    fun refreshIconState() {
        endIconView.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
