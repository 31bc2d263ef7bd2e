package views

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels of the device's screen density. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
