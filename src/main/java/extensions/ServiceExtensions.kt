package extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.task.ViewUtils

fun Fragment.localizedString(res: Int): String = ViewUtils.getString(res)

/** Tints the view's background with the colour resource. */
fun View.setBackgroundTintColor(colorRes: Int) = ViewUtils.applyTint(this, colorRes)
