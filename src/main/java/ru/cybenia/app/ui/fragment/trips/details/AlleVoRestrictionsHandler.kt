/*
 * Shows the travel policy violations bottom sheet for a list of restrictions. The list goes into
 * the sheet's bundle under "travel_policy", and the sheet is attached to the trip details
 * fragment's child fragment manager.
 */
package ru.cybenia.app.ui.fragment.trips.details

import androidx.core.os.bundleOf
import fragments.FragmentInstantiator
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment

class AlleVoRestrictionsHandler(private val fragment: TripDetailsFragment) : (List<*>) -> Unit {

    override fun invoke(alleVoRestrictions: List<*>) {
        val kClass = AlleVoViolationsBottomSheetFragment::class
        val tag = kClass.qualifiedName
        val bundle = bundleOf("travel_policy" to alleVoRestrictions)
        val dialogFragment = FragmentInstantiator.instantiate(
            kClass,
            fragment.childFragmentManager.fragmentFactory,
            fragment.requireContext().classLoader,
            bundle
        ) as AlleVoViolationsBottomSheetFragment

        // The sheet class's qualified name serves as the fragment tag.
        dialogFragment.show(fragment.childFragmentManager, tag)
    }
}
