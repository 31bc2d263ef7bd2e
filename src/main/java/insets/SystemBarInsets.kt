package insets

import android.view.View

/** applyInsets under the names the screens call: top (or padTop) pads by the status bar, bottom by the navigation bar. */
fun View.applySystemBarInsets(top: Boolean = false, bottom: Boolean = false, padTop: Boolean = false) =
    applyInsets(top = top || padTop, bottom = bottom)

fun View.applySystemWindowInsetsToPadding(top: Boolean = false, bottom: Boolean = false) = applyInsets(top = top, bottom = bottom)
