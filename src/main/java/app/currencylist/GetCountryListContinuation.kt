/*
 * Fetches the country list through the presenter's loadAllCities use case and stores it in
 * countryList. On failure it shows the error message and leaves countryList unchanged.
 */
package app.currencylist

import either.Either
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter

/**
 * Loads the country list into the presenter.
 */
class GetCountryListContinuation(
    private val presenter: ExpenseReportPresenter
) {
    suspend fun invoke() {
        val useCase = presenter.loadAllCities.value
        when (val result = useCase.invoke()) {
            is Either.Left -> {
                val errorHandler = presenter.errorHandler
                val throwable = result.value
                // The error is reported under the action tag getCountryListUseCase, even though
                // the loadAllCities use case made the call.
                val error = errorHandler.awaitErrorMessage(
                        e = throwable,
                        actionTag = "getCountryListUseCase"
                    )
                presenter.showError(error)
            }

            is Either.Right -> presenter.countryList = (result as Either.Right).value
        }
    }
}
