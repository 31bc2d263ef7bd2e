package app.currencylist

import either.Either
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter

/**
 * On failure currencyList keeps its previous value; only a successful result replaces it.
 */
internal suspend fun ExpenseReportPresenter.loadCurrencyList() {
    // A failure is turned into a user-facing message before it is shown
    when (val result = getCurrencyListUseCase()) {
        is Either.Left -> showError(errorHandler.awaitErrorMessage(result.error, "getCurrencyListUseCase"))
        is Either.Right -> currencyList = result.value
    }
}
