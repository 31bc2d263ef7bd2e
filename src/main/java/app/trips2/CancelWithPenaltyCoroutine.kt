/*
 * Cancels an order with a penalty through a use case resolved from the presenter through Koin.
 * Errors go to the presenter's booking error handler, and success calls onServiceUpdated.
 */
package app.trips2

import app.trip.AlraBexServiceCancelWithPenaltyUseCase
import app.trip.AlraBexServiceCancelWithPenaltyUseCase.Params as CancelWithPenaltyParams
import either.Either
import java.math.BigDecimal
import org.koin.core.component.get
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun cancelWithPenalty(
    orderId: Long,
    penaltyAmount: BigDecimal,
    presenter: TripDetailsPresenter
) {
    // The BigDecimal penalty is converted to Double, so digits beyond double precision are rounded
    // away.
    val params = CancelWithPenaltyParams(orderId, penaltyAmount.toDouble())
    when (val result = presenter.get<AlraBexServiceCancelWithPenaltyUseCase>()(params)) {
        is Either.Left -> {
            val message = presenter.errorHandler.awaitErrorMessage(result.error, "cancelWithPenaltyUseCase")
            presenter.handleBookingError(message)
        }
        is Either.Right -> {
            presenter.onServiceUpdated()
        }
    }
}
