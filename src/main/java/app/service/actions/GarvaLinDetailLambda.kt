/*
 * Handles a tap on a passenger ticket item in the detail fragment. It stores the item's ticket
 * type and reservation id on the presenter, then downloads tickets, prints the reservation, or
 * asks for storage permission. The type tested for the choice is the one given at construction,
 * not the tapped item's.
 */
package app.service.actions

import dialogs.showAlertDialog
import app.passenger.items.PassengerTicketItem
import app.passenger.items.PassengerTicketItem.TicketType
import kotlinx.coroutines.launch
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.avia.AviaTicket
import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment
import moxy.presenterScope

class GarvaLinDetailLambda(
    private val fragment: GarvaLinDetailFragment,
    private val ticketType: TicketType?
) : Function1<PassengerTicketItem, Unit> {
    override fun invoke(faItem: PassengerTicketItem) {
        fragment.requirePresenter().detailsFactory = faItem.ticketType
        // Both casts throw unless the item's digest model carries an AviaTicket payload.
        fragment.requirePresenter().reservationIndex =
                ((faItem.digestModel as DigestModel).payload as AviaTicket).id.toInt()
        // Without the permission nothing is downloaded or printed. The dialog gets a
        // GarvaLinDetailBackAction.
        if (fragment.hasStoragePermission) {
            if (ticketType == TicketType.TICKET || ticketType == TicketType.RETURN) {
                val presenter = fragment.requirePresenter()
                // downloadTickets suspends, so it is launched in the presenter's scope.
                presenter.presenterScope.launch {
                    downloadTickets(presenter)
                }
            } else
                fragment.requirePresenter().printReservation()
        } else {
            showAlertDialog(
                fragment,
                R.string.request_permission_read_external_storage_trip_file,
                GarvaLinDetailBackAction(fragment)
            )
        }
    }
}
