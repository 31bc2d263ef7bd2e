/*
 * View and fragment helpers for background tint, visibility and string lookups through ViewUtils.
 */
package extensions

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.task.ViewUtils

/** Tints the view's background with the colour resource [colorRes]. */
fun View.applyBackgroundColor(colorRes: Int) {
    // The colour is resolved against the view's own context and wrapped as a single-state list, so
    // every state shows the same tint.
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun View.makeVisible() = setVisible(true)

fun Fragment.fragmentString(res: Int): String = ViewUtils.getString(res)

fun Fragment.resFormattedString(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

/**
 * Unlike the two lookups above, passes the fragment's resources to ViewUtils.
 */
fun Fragment.resQuantityString(res: Int, quantity: Int, vararg args: Any?): String =
    ViewUtils.getQuantityString(resources, res, quantity, *args)
