package strings

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.task.ViewUtils

/** The app's string resources, read without a screen at hand. */
fun stringOf(res: Int): String = ViewUtils.getString(res)

fun formatStringOf(res: Int, vararg args: Any?): String = ViewUtils.getString(res, *args)

/** Colours the text with a colour resource. */
fun TextView.applyTextColor(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))
