package widget

import android.widget.EditText
import com.appyvet.materialrangebar.RangeBar

/** Range-bar listener that reports only the pin values of each change. */
class SimpleRangeBarChangeListener(
    private val onChange: (leftPinValue: String?, rightPinValue: String?) -> Unit
) : RangeBar.OnRangeBarChangeListener {
    override fun onRangeChangeListener(rangeBar: RangeBar, leftPinValue: String?, rightPinValue: String?) =
        onChange(leftPinValue, rightPinValue)

    override fun onTouchEnded(rangeBar: RangeBar) = Unit

    override fun onTouchStarted(rangeBar: RangeBar) = Unit
}

/** Sets the text only when it differs, keeping the cursor at its end. */
fun EditText.setInputText(text: String?) {
    if (this.text?.toString() == text.orEmpty()) return
    setText(text)
    setSelection(this.text?.length ?: 0)
}
