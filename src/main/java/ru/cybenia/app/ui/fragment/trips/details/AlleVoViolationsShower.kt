/*
 * Opens the bottom sheet that lists travel-policy violations, as a callable that takes the list to
 * show. The sheet is built through the host fragment's child fragment factory and shown in its
 * child fragment manager.
 */
package ru.cybenia.app.ui.fragment.trips.details

import android.os.Bundle
import androidx.core.os.bundleOf
import fragments.FragmentInstantiator
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment

class AlleVoViolationsShower(private val fragment: TripDetailsFragment) :
    ((List<*>) -> Unit) {

    override fun invoke(alleVoRestrictions: List<*>) {
        with(fragment) {
            val fragmentClass = AlleVoViolationsBottomSheetFragment::class
            val tag = fragmentClass.simpleName
            // requireContext throws IllegalStateException when the host fragment is not attached,
            // so invoke only while it is.
            val context = requireContext()
            val args: Bundle = bundleOf(
                "travel_policy" to alleVoRestrictions
            )
            (FragmentInstantiator.instantiate(
                fragmentClass,
                childFragmentManager.fragmentFactory,
                context.classLoader,
                args
            ) as AlleVoViolationsBottomSheetFragment).show(childFragmentManager, tag)
        }
    }
}
