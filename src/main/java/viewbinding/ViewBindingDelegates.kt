/*
 * Builds a view-binding delegate for this fragment from the factory turning its view into T.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate

fun <T> Fragment.viewBinding(viewBindingFactory: (View) -> T) = FragmentViewBindingDelegate(this, viewBindingFactory)
