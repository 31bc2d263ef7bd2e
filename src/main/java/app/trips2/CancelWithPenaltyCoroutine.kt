package app.trips2

import app.trip.AlraBexServiceCancelWithPenaltyUseCase.CancelWithPenaltyParams
import either.Either
import java.math.BigDecimal
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * Unlike its siblings, this takes the presenter last.
 */
suspend fun cancelWithPenalty(
    orderId: Long,
    penaltyAmount: BigDecimal,
    presenter: TripDetailsPresenter
) {
    // The penalty is sent as a Double, so 1500.50 arrives as 1500.5.
    val params = CancelWithPenaltyParams(orderId, penaltyAmount.toDouble())
    when (val result = presenter.analyticsUseCase.once(params)) {
        is Either.Left -> {
            val message = presenter.getErrorHandler().awaitErrorMessage(result.a, "cancelWithPenaltyUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            presenter.refreshAfterUpdate()
        }
    }
}
