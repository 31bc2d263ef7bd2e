/*
 * Sets a view's margins each time window insets are dispatched to it. Each margin is a fixed base
 * value, plus that side's combined system bar and keyboard inset when that side is enabled. The
 * insets are returned unchanged.
 */
package app.ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class MarginInsetsListener(
    val paddingLeft: Int,
    val applyLeft: Boolean,
    val paddingTop: Int,
    val applyTop: Boolean,
    val paddingRight: Int,
    val applyRight: Boolean,
    val paddingBottom: Int,
    val applyBottom: Boolean,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        // Combining the IME with the system bars lets the bottom inset grow while the keyboard is
        // open.
        val type = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()

        val systemBars = insets.getInsets(type)

        val params = view.layoutParams as ViewGroup.LayoutParams

        // Views whose layout params carry no margins keep their params untouched.
        if (params is ViewGroup.MarginLayoutParams) {

            // Negative insets are ignored. For example, base 16 with an inset of 24 gives 40 when
            // applyLeft is true and 16 when it is false.
            val leftMargin = paddingLeft + if (applyLeft && systemBars.left >= 0) systemBars.left else 0

            val topMargin = paddingTop + if (applyTop && systemBars.top >= 0) systemBars.top else 0

            val rightMargin = paddingRight + if (applyRight && systemBars.right >= 0) systemBars.right else 0

            val bottomMargin = paddingBottom + if (applyBottom && systemBars.bottom >= 0) systemBars.bottom else 0

            params.setMargins(
                leftMargin,
                topMargin,
                rightMargin,
                bottomMargin,
            )
        }

        // Reassigning layoutParams requests a layout so the new margins take effect.
        view.layoutParams = params

        return insets
    }

}
