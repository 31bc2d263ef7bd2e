package util

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** The fragment's string resource res (the chosen language's, as ViewUtils.getString reads it). */
fun fragmentString(fragment: Fragment, @StringRes res: Int): String = app.task.ViewUtils.getString(res)
