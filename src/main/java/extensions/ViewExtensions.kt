package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.task.ViewUtils

// View and text helpers shared by the screens.

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean = true) = setVisible(visible)

fun View.show() = setVisible(true)

fun View.hide() = setVisible(false)

fun View.gone() = setVisible(false)

fun textOf(res: Int): String = ViewUtils.getString(res)

fun getStringRes(res: Int): String = ViewUtils.getString(res)

/** Hides the soft keyboard shown for the view, or for the fragment's view. */
fun hideKeyboard(fragment: Fragment, view: View? = fragment.view) {
    val target = view ?: return
    (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(target.windowToken, 0)
}

fun Fragment.hideKeyboard() = hideKeyboard(this, view)

/** Enables or disables the view, fading it to half opacity while disabled. */
fun View.setEnabledAnimated(enabled: Boolean) {
    isEnabled = enabled
    animate().alpha(if (enabled) 1f else 0.5f).setDuration(200).start()
}
