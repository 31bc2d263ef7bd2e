package bus

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

internal suspend fun BusVariantCheckoutPresenter.getCountryList() {
    // An error is turned into a message for the user
    val ret = when (val result = countryUseCase.value()) {
        is Either.Left -> Either.Left(errorHandler.value.awaitErrorMessage(result.value, "getCountryListUseCase"))
        is Either.Right -> result
    }
    if (ret is Either.Left) {
        showBookingError(ret.value)
    }
    if (ret is Either.Right) {
        countries = ret.value
        // Documents are fetched only once countries have loaded, in a separate coroutine, so this
        // job returns without waiting for them.
        presenterScope.launch {
            fetchDocuments()
        }
    }
}

/** The job as the presenter launches it. */
object GetCountryListJob {
    suspend operator fun invoke(presenter: BusVariantCheckoutPresenter) = presenter.getCountryList()
}
