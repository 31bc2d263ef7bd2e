package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * On success the trip is refreshed; on failure only the error is shown.
 */
suspend fun hotelIssueReporter(presenter: TripDetailsPresenter, bookingId: Long) {
    when (val r = presenter.hotelIssueUseCase.value(bookingId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "purchaseBookingUseCase"))
        is Either.Right -> presenter.refreshAfterUpdate()
    }
}
