/*
 * Gives the fragment viewBinding delegate of this package another name.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment

fun <T> Fragment.fragmentViewBinding(bind: (View) -> T) = viewBinding(bind)
