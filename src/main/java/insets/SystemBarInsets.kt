package insets

import android.view.View

/** applyInsets under the names the screens call: top (or padTop) pads by the status bar, bottom by the navigation bar. */
fun View.applySystemBarInsets(top: Boolean = false, bottom: Boolean = false, padTop: Boolean = false) =
    applyInsets(top = top || padTop, bottom = bottom)

fun View.applySystemWindowInsetsToPadding(top: Boolean = false, bottom: Boolean = false) = applyInsets(top = top, bottom = bottom)

fun View.applyInsetsPadding(top: Boolean = false, bottom: Boolean = false) = applyInsets(top = top, bottom = bottom)

/** applyInsets as compiled with a default-argument mask: the flags pad the top and the bottom. */
fun View.applyInsets(top: Boolean, bottom: Boolean, mask: Int) = applyInsets(top = top, bottom = bottom)
