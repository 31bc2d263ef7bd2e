package watcher

import android.text.Editable
import android.text.TextWatcher

/** A text watcher told the text before and after each change that alters it. */
abstract class ValueTextWatcher : TextWatcher {
    private var oldValue = ""

    abstract fun onValueChanged(oldValue: String, newValue: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        oldValue = s?.toString() ?: ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val newValue = s?.toString() ?: ""
        if (newValue != oldValue) onValueChanged(oldValue, newValue)
    }
}
