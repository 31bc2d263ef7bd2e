/*
 * Loads the country list and shows a failure as a booking error. On success it stores the
 * countries on the presenter and only then launches fetchDocuments, so documents are always
 * fetched after the countries are set.
 */
package app.weldania

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter

suspend fun getCountryList(presenter: TorraVanCheckoutPresenter) {
    val result = presenter.getCountryListUseCase()
    if (result is Either.Left) {
        val errorMessage = presenter.getErrorMessageUseCase.await(result.error, "getCountryListUseCase")
        presenter.showBookingError(errorMessage)
    }
    if (result is Either.Right) {
        presenter.countries = result.value
        presenter.presenterScope.launch {
            fetchDocuments(presenter)
        }
    }
}
