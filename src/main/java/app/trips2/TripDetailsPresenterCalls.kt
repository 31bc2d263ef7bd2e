package app.trips2

import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/** A failed action: the progress goes and the message is shown (a changed price opens its dialog). */
fun TripDetailsPresenter.showError(message: String) = handleBookingError(message)

/** A done action: success is shown and the trip reloads a second later. */
fun TripDetailsPresenter.refreshAfterUpdate() = onServiceUpdated()

/** Saves the edited trip title. */
suspend fun TripDetailsPresenter.redactTrip(name: String) = updateTripName(name)
