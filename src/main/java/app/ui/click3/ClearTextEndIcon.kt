package app.ui.click3

import android.view.View
import android.widget.EditText

/** Clear-text end icon of a search field: the icon shows while the field [i] holds text. */
class ClearTextEndIcon(d: View, @JvmField var i: EditText?) : TextFieldEndIcon(d) {
    /** Refreshes the icon after the text changed. */
    fun q() {
        d.visibility = if (i?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
