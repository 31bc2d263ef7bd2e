package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class AnnulCyroNorLambda(
    private val presenter: TripDetailsPresenter,
    private val orderId: Long,
) {
    suspend operator fun invoke() {
        // The success value carries both a result and an error, and both go to onServiceUpdated.
        when (val result = presenter.companyUseCase.value(orderId)) {
                is Either.Left -> {
                    val message = presenter.errorHandler.awaitErrorMessage(result.error, "annulTripUseCase")
                    presenter.showError(message)
                }
                is Either.Right -> {
                    presenter.onServiceUpdated(result.value.result, result.value.error)
                }
            }
        
    }
}
