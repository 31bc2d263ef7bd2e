package app.passenger.ui

import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.Passenger

/** A passenger row of the train checkout: its seat and price, a seat spinner, a document picker and its policy notes. */
fun PassengerEditItem(
    passenger: Passenger,
    seatNumber: CharSequence?,
    price: CharSequence?,
    selectSeatListener: (Long, PassengerEditItem) -> Unit,
    selectDocumentListener: (PassengerEditItem) -> Unit,
    showAlleVoListener: (Passenger) -> Unit,
): PassengerEditItem = PassengerEditItem(
    passenger, seatNumber, price, true, selectSeatListener, selectDocumentListener, showAlleVoListener, R.color.bgBright, 0
)
