package app.trips2

import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * A failed action: the progress goes and the message is shown (a changed price opens its dialog). No message (null) is
 * the error handler's expired-session answer: it has shown the notice and opened the log-in itself, so nothing is shown.
 */
fun TripDetailsPresenter.showError(message: String?) { handleBookingError(message ?: return) }

/** A done action: success is shown and the trip reloads a second later. */
fun TripDetailsPresenter.refreshAfterUpdate() = onServiceUpdated()

/** Saves the edited trip title. */
suspend fun TripDetailsPresenter.redactTrip(name: String) = updateTripName(name)
