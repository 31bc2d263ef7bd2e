/*
 * View and fragment helpers that forward to ViewUtils; requireString does not read through the
 * fragment.
 */
package util

import android.view.View
import androidx.fragment.app.Fragment
import app.task.ViewUtils

fun Fragment.requireString(res: Int): String = ViewUtils.getString(res)

fun View.tintBackground(colorRes: Int) = ViewUtils.applyTint(this, colorRes)
