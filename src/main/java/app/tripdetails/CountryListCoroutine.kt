/*
 * Loads the country list into the presenter's countryList and then calls refreshCountries, which
 * runs only after the assignment; a failure goes to showError and leaves the list untouched.
 */
package app.tripdetails

import either.Either
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

internal suspend fun CyroNorCheckoutPresenter.loadCountryList() {
    val countryListResult = getCountryListUseCase.value()
    when (countryListResult) {
        is Either.Left -> showError(errorReporter.awaitErrorMessage(countryListResult.error, "getCountryListUseCase"))
        is Either.Right -> {
            countryList = countryListResult.value
            refreshCountries()
        }
    }
}
