/*
 * Runs taxiUseCase on a pair of service id and amount, then reports a booking error for that
 * service on a Left, or refreshes after update on a Right.
 */
package ru.cybenia.app.presentation.trips.details

import either.Either

private suspend fun TripDetailsPresenter.aviaIssue(serviceId: Long, amount: Int) {
    when (val x = taxiUseCase(serviceId to amount)) {
        is Either.Left<*> -> {
            val errorMessage = errorHandler.awaitErrorMessage(x.error, "purchaseAviaTicketUseCase")
            handleBookingError(errorMessage, serviceId)
        }

        is Either.Right<*> -> refreshAfterUpdate()
    }
}
