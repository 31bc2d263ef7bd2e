package util

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** The fragment's string resource res (Fragment.getString). */
fun fragmentString(fragment: Fragment, @StringRes res: Int): String = fragment.getString(res)
