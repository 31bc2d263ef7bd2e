/*
 * Keeps the presenter's selected taxi fares in step with list selection: each change unwraps the
 * fare from the item's digest payload, adds or removes it, and asks the presenter to recompute
 * submit state only when the set really changed.
 */
package app.taxi

import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.IItem
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherBottomSheetFragment

class TaxiFareSelectionListener(
    val fragment: TaxiVoucherBottomSheetFragment
) : ISelectionListener<DigestItem> {

    override fun onSelectionChanged(item: DigestItem, checked: Boolean) {
        // A payload that is not a TaxiFare throws ClassCastException here.
        val fare = (item as DigestItem).digest.payload as TaxiFare

        if (checked) {
            if (!fragment.presenter.selectedItems.contains(fare)) {
                val presenter: TaxiVoucherPresenter = fragment.presenter
                presenter.selectedItems.add(fare)
                presenter.updateSubmitState()
            }
        } else {
            if (fragment.presenter.selectedItems.contains(fare)) {
                val presenter: TaxiVoucherPresenter = fragment.presenter
                presenter.selectedItems.remove(fare)
                presenter.updateSubmitState()
            }
        }
    }
}
