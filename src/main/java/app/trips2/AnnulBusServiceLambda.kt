package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class AnnulBusServiceLambda(
    private val presenter: TripDetailsPresenter,
    private val orderId: Long,
) {
    suspend operator fun invoke() {
        // Loading is shown before the request. This method does not hide it on either branch.
        presenter.viewState.showLoading()
        when (val result = presenter.approvalUseCase.value(orderId)) {
                is Either.Left -> {
                    val message = presenter.errorHandler.awaitErrorMessage(result.error, "busServiceIssueUseCase")
                    presenter.showError(message)
                }
                is Either.Right -> {
                    presenter.refreshAfterUpdate()
                }
            }
        
    }
}
