package app.ui.insets

import android.view.View
import androidx.fragment.app.Fragment

/** Focuses the view and opens the soft keyboard for it. */
fun Fragment.showKeyboard(view: View) = KeyboardUtils.showKeyboard(this, view)
