package extensions

import android.widget.EditText

/** Replaces the text and puts the cursor after it. */
fun EditText.setTextMovingCursor(text: CharSequence?) {
    setText(text)
    setSelection(this.text?.length ?: 0)
}
