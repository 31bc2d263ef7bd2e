/*
 * Visibility helpers; hiding uses GONE, so a hidden view takes no layout space. resourceString
 * reads its text through ViewUtils.
 */
package util

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/** The fragment's string resource. */
fun Fragment.resourceString(@StringRes res: Int): String = app.task.ViewUtils.getString(res)
