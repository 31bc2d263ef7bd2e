package app.currencylist

import app.module.SearchParam
import either.Either
import either.value
import app.trip.TripExpenseUseCase
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditPrepaymentPresenter

/**
 * Saves the trip expense described by [params]. On success it notifies the event bus
 * and closes the screen; on failure it shows the error message.
 */
class SetTripExpenseContinuation(
    private val presenter: EditPrepaymentPresenter,
    private val params: TripExpenseUseCase.Params
) {
    /**
     * Progress is shown before the call and not hidden here; each outcome either closes the screen
     * or shows the error.
     */
    suspend fun invoke() {
        presenter.viewState.showProgress()

        when (val result = presenter.tripExpenseUseCase.value.invoke(params)) {
            is Either.Left -> {
                val error = presenter.errorReporter.value.awaitErrorMessage(
                        result.value as Throwable,
                        "setTripExpenseUseCase"
                    )
                EditPrepaymentPresenter.showError(
                   presenter, error
                )
            }

            is Either.Right -> {
                // The change event is published before the screen closes.
                presenter.eventBus.value.publish(SearchParam.TalleTraChanged())
                presenter.viewState.close()
            }
        }
    }
}
