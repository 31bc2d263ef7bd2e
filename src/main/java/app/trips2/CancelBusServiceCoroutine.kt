/*
 * Cancels a bus order for the given passengers through the presenter's bus cancel use case. It
 * then either shows the resolved error message or refreshes the trip.
 */
package app.trips2

import app.trip.BusServiceCancelUseCase.BusServiceCancelParams
import either.Either
import java.math.BigDecimal
import ru.cybenia.app.domain.model.service.BusCancelAmount
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun cancelBusService(
    presenter: TripDetailsPresenter,
    orderId: Long,
    passengers: List<BusPassenger>
) {
    // The details view is shown before the use case runs, so it appears whether the cancellation
    // fails or succeeds.
    presenter.viewState.showDetails()
    // Each passenger becomes a cancel ticket keyed by its ticket id, with all three amounts set to
    // zero.
    val tickets = passengers.map { passenger ->
        BusCancelAmount.CancelTicket(passenger.ticketId, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
    }
    val params = BusServiceCancelParams(orderId, tickets)
    when (val result = presenter.busServiceCancelUseCase.once(params)) {
        is Either.Left -> {
            val message = presenter.errorHandler.awaitErrorMessage(result.a, "busServiceCancelUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            presenter.refreshAfterUpdate()
        }
    }
}
