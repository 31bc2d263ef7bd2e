package app.currencylist

import app.module.SearchParam
import either.Either
import either.value
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditPrepaymentPresenter

/**
 * Deletes the presenter's trip expense. On success it notifies the event bus and
 * closes the screen; on failure it shows the error message.
 */
class DeletePrepaymentContinuation(
    private val presenter: EditPrepaymentPresenter
) {
    /**
     * Progress is shown before the call and is not hidden here; each outcome either closes the
     * screen or shows the error.
     */
    suspend fun invoke() {
        presenter.viewState.showProgress()
        val deleteTripExpenseUseCase = presenter.deleteTripExpenseUseCase.value
        // With no expense loaded, id 0 is passed to the use case.
        val id = presenter.expense?.id ?: 0L

        when (val result = deleteTripExpenseUseCase.invoke(id)) {
            is Either.Left -> {
                val error = presenter.errorReporter.value.awaitErrorMessage(
                        result.value as Throwable,
                        "deleteTripExpenseUseCase"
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

