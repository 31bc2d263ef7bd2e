package insets

import android.view.View

/** Pads the view by the status bar on top when [top]. */
fun View.applyWindowInsetsListener(top: Boolean) = applyInsets(top = top)
