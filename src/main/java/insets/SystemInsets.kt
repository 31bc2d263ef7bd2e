package insets

import android.view.View

/** Pads the view by the status bar ([top]) and the navigation bar ([bottom]). */
fun View.applySystemInsets(top: Boolean = false, bottom: Boolean = false) = applyInsets(top = top, bottom = bottom)
