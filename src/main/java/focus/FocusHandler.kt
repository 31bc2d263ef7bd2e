package focus

import android.view.View
import app.task.ViewUtils
import databinding.TripTitleBinding

/**
 * Focus listener of the editable title row (kind 1): when the field loses focus the plain title
 * shows again in its place.
 */
class FocusHandler(private val binding: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 1 && !hasFocus) {
            val title = binding as TripTitleBinding
            ViewUtils.hide(title.tripNameEditText)
            ViewUtils.show(title.tripNameView)
        }
    }
}
