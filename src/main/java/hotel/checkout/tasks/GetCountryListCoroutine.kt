/*
 * Stores the loaded country list on the presenter, and only after a successful load starts the
 * document fetch that needs those countries. On failure it shows an error and fetches no
 * documents.
 */
package hotel.checkout.tasks

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter

suspend fun HotelVariantCheckoutPresenter.getCountryList() {
    when (val result = documentRepository.invoke()) {
        is Either.Right -> {
            countries = result.value
            // The fetch is launched rather than awaited, so this function returns before documents
            // load.
            presenterScope.launch {
                fetchDocuments()
            }
        }
        is Either.Left -> {
            showError(errorHandler.awaitErrorMessage(result.error, "getCountryListUseCase"))
        }
    }
}

class GetCountryListCoroutine(
    private val presenter: HotelVariantCheckoutPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.getCountryList()
}
