/*
 * Loads the country list into the presenter's countries field. Any non-Right result leaves the old
 * value unchanged. LoadCountryListCoroutine is a plain-function wrapper for the extension.
 */
package transfer.checkout.tasks

import either.Either
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

suspend fun TransferVariantCheckoutPresenter.loadCountryListCoroutine() {
    when (val loadCountries = countryListUseCase()) {
        is Either.Right -> countries = loadCountries.value
        else -> Unit
    }
}

suspend fun LoadCountryListCoroutine(presenter: TransferVariantCheckoutPresenter) = presenter.loadCountryListCoroutine()
