/*
 * Loads the country list and stores it in countries, then starts the document fetch. If loading
 * fails, the mapped error is shown and documents are never fetched.
 */
package app.norvoto

import either.Either.Left
import either.Either.Right
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

//region AlraBexCheckoutPresenter
private suspend fun AlraBexCheckoutPresenter.getCountryList() {
    when (val result = getCountryListUseCase()) {
        is Left -> {
            showError(
                getSettlementStore(this).awaitErrorMessage(
                    result.error,
                    "getCountryListUseCase"
                )
            )
        }
        is Right -> {
            countries = result.value
            // fetchDocuments runs in its own coroutine, so getCountryList returns without waiting
            // for it.
            presenterScope.launch { fetchDocuments() }
        }
    }
}
//endregion
