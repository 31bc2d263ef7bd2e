/*
 * Shows the travel-policy violations bottom sheet for a given list, as a callable over the host
 * TripDetailsFragment. The list is passed as the travel_policy argument and the sheet is shown in
 * the child fragment manager.
 */
package ru.cybenia.app.ui.fragment.trips.details

import android.os.Bundle
import androidx.core.os.bundleOf
import fragments.FragmentInstantiator
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment

class AlleVoViolationsShowerAlt(private val fragment: TripDetailsFragment) :
    ((List<*>) -> Unit)  {
    override fun invoke(alleVoRestrictions: List<*>) {
        with(fragment) {
            val fragmentClass = AlleVoViolationsBottomSheetFragment::class
            val tag = fragmentClass.simpleName
            // Only valid while the host fragment is attached; requireContext throws
            // IllegalStateException otherwise.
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
