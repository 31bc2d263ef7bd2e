/*
 * Hides the finish button, asks the finish-report use case to close the current passenger's
 * report, and reloads trip details on success. On failure the error text is shown and the button
 * comes back. It runs either as a coroutine-scope lambda or by a direct call.
 */
package app.currencylist

import either.Either
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter

/**
 * Finishes the expense report of the current passenger.
 */
class FinishReportContinuation(
    private val presenter: ExpenseReportPresenter,
    continuation: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    suspend fun invoke() {
        // The button is hidden before the call and is shown again on failure.
        presenter.viewState.showFinishExpenseReportButton(false)

        // With no current passenger the use case is called with id 0.
        val userId = presenter.currentPassenger?.id ?: 0L
        val useCase = presenter.finishExpenseReportUseCase.value

        when (val result = useCase.invoke(userId)) {
            is Either.Left -> {
                val error =
                   presenter.errorHandler.awaitErrorMessage(
                        result.value,
                        "finishExpenseReportUseCase"
                    )
                presenter.showError(error)
                // The button is restored only after the error is shown, so the user can retry.
                presenter.viewState.showFinishExpenseReportButton(true)
            }

            is Either.Right -> presenter.loadTripDetails()
        }
    }
}
