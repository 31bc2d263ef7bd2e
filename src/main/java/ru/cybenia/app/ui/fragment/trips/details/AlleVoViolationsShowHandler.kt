package ru.cybenia.app.ui.fragment.trips.details

import androidx.core.os.bundleOf
import fragments.FragmentInstantiator
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment

/**
 * Same steps as AlleVoRestrictionsHandler: the list goes in under "travel_policy", and the
 * sheet is built through the child fragment factory.
 */
class AlleVoViolationsShowHandler(private val fragment: TripDetailsFragment) : (List<*>) -> Unit {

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

        // The sheet is shown in the child fragment manager, tagged with its qualified class name.
        dialogFragment.show(fragment.childFragmentManager, tag)
    }
}
