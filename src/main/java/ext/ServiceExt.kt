/*
 * String lookup and background tint extensions handed straight to ViewUtils.
 */
package ext

import android.view.View
import app.task.ViewUtils

fun Int.getString(vararg args: Any?): String = ViewUtils.getString(this, *args)

fun View.setBackgroundTint(colorRes: Int) = ViewUtils.applyTint(this, colorRes)
