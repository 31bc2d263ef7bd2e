/*
 * Deletes the presenter's current trip expense through its use case, then either hands an error
 * message to the presenter or publishes a change event and closes the view.
 */
package app.currencylist

import either.Either.Left
import either.Either.Right
import app.module.SearchParam
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter

class TripExpenseDeleter(private val presenter: EditDailyPresenter) {

    suspend fun delete() {
        // With no selected expense it returns before any call, so nothing is published and the
        // view stays open.
        val tripExpense = presenter.tripExpense ?: return

        val result = presenter
            .possibleExpenseUseCase
            .value(tripExpense.id)

        when (result) {
            is Left -> {
                val message = presenter.errorHandler.awaitErrorMessage(
                    result.error,
                    "deleteTripExpenseUseCase"
                )
                presenter.handleDataError(message)
            }
            is Right -> {
                val eventBus = presenter.eventBus
                presenter.tripId // result unused
                eventBus.publish(SearchParam.TalleTraChanged())
                presenter.viewState.close()
            }
        }
    }
}
