package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars: the top by the status bar (top or statusBar), the bottom by the
 * navigation bar (bottom or navigationBar), on top of the padding it already has.
 */
fun View.applyInsets(top: Boolean = false, bottom: Boolean = false, statusBar: Boolean = false, navigationBar: Boolean = false) {
    val start = paddingTop
    val end = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            view.paddingLeft,
            start + if (top || statusBar) bars.top else 0,
            view.paddingRight,
            end + if (bottom || navigationBar) bars.bottom else 0
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Pads the view by the status bar on top and, when isNeedSpaceBottom, by the navigation bar below. */
fun View.applyWindowInsets(isNeedSpaceTop: Boolean = true, isNeedSpaceBottom: Boolean = true) =
    applyInsets(top = isNeedSpaceTop, bottom = isNeedSpaceBottom)
