/*
 * Kotlin extension shortcuts over ViewUtils for formatted strings, localized strings and
 * background tints.
 */
package common

import android.view.View
import androidx.fragment.app.Fragment
import app.task.ViewUtils

fun Int.formattedString(vararg args: Any?): String = ViewUtils.getString(this, *args)

fun Fragment.localizedString(res: Int): String = ViewUtils.getString(res)

fun View.setBackgroundTint(colorRes: Int) = ViewUtils.applyTint(this, colorRes)
