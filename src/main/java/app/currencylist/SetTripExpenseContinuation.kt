package app.currencylist

import appevents.AppEvent
import either.Either
import expenseusecases.SetTripExpenseUseCase
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditPrepaymentPresenter

/**
 * Saves the trip expense described by [params]. On success it notifies the event bus
 * and closes the screen; on failure it shows the error message.
 */
class SetTripExpenseContinuation(
    private val presenter: EditPrepaymentPresenter,
    private val params: SetTripExpenseUseCase.Params
) {
    /**
     * Progress is shown before the call and not hidden here; each outcome either closes the screen
     * or shows the error.
     */
    suspend fun invoke() {
        presenter.viewState.showProgress()

        when (val result = presenter.setTripExpenseUseCase.value.invoke(params)) {
            is Either.Left -> {
                val error = presenter.errorHandler.value.awaitErrorMessage(
                        e = result.value,
                        actionTag = "setTripExpenseUseCase"
                    )
                EditPrepaymentPresenter.showError(
                   presenter, error
                )
            }

            is Either.Right -> {
                // The change event is published before the screen closes.
                presenter.eventBus.value.publish(AppEvent.TripExpenseChanged())
                presenter.viewState.close()
            }
        }
    }
}
