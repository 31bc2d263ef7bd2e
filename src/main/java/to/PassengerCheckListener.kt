/*
 * Mirrors item check changes into the fragment presenter's selectedPassengers. Each item is keyed
 * by the passengerFio of the AviaTicket carried in its DigestItem payload.
 */
package to

import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.service.avia.AviaTicket
import ru.cybenia.app.ui.fragment.service.exchange.AviaTicketExchangeBottomSheetFragment
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.IItem

class PassengerCheckListener(val fragment: AviaTicketExchangeBottomSheetFragment) :
    ISelectionListener<IItem<*>> {

    override fun onSelectionChanged(item: IItem<*>, isChecked: Boolean) {
        // Throws a ClassCastException for items that are not DigestItems with an AviaTicket
        // payload.
        val passengerFio = ((item as DigestItem).digest.payload as AviaTicket).passengerFio
        if (isChecked) {
            fragment.presenter.selectedPassengers.add(passengerFio)
        } else if (fragment.presenter.selectedPassengers.contains(passengerFio)) {
            fragment.presenter.selectedPassengers.remove(passengerFio)
        }
    }
}
