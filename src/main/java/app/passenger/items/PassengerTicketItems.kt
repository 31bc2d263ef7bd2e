package app.passenger.items

import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

/** Kotlin form of the PassengerTicketItem constructor, with its defaults. */
fun PassengerTicketItem(
    digest: DigestModel,
    serviceId: String = "",
    onItemClick: ((PassengerTicketItem) -> Unit)? = null,
    alleVoRestrictions: List<AlleVoRestriction> = emptyList(),
    onAlleVoButtonClick: ((List<AlleVoRestriction>) -> Unit)? = null,
    showDetails: Boolean = false,
    ticketType: PassengerTicketItem.TicketType? = null,
    rippleDisabled: Boolean = false,
): PassengerTicketItem =
    PassengerTicketItem(digest, serviceId, onItemClick, alleVoRestrictions, onAlleVoButtonClick, showDetails, ticketType, rippleDisabled, 0)

/** The booked-service screens' form: the ticket [number], the policy notes [flightTypeReiss], the row tap [onDismissItemAction]. */
fun PassengerTicketItem(
    digestModel: DigestModel,
    number: String,
    flightTypeReiss: List<AlleVoRestriction>,
    onDismissItemAction: (PassengerTicketItem) -> Unit,
): PassengerTicketItem = PassengerTicketItem(digestModel, number, onDismissItemAction, flightTypeReiss)
