/*
 * Reloads the trip by delegating straight to reloadTrip on the presenter.
 */
package ru.cybenia.app.presentation.trips.details

private suspend fun TripDetailsPresenter.reloadAfterServiceUpdate() {
    reloadTrip()
}
