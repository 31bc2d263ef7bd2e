/*
 * Lets Java fragments build a view-binding delegate from a fragment and a view-to-binding factory.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate

/** The fragment view-binding delegate, for Java fragments. */
object FragmentBindings {
    @JvmStatic
    fun <T> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T) = FragmentViewBindingDelegate(fragment, viewBindingFactory)
}
