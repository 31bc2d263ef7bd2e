/*
 * Loads the country list and stores it on the presenter, then starts the document fetch. On
 * failure it shows a booking error instead, and no fetch is started.
 */
package avia.checkout.jobs

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

internal suspend fun getCountryListJob(p: AviaVariantCheckoutPresenter): Unit {
    when (val r = p.passengerService()) {
        is Either.Left -> {
            val msg = errorHandler(p).awaitErrorMessage(r.error, "getCountryListUseCase")
            showBookingError(p, msg)
            return
        }
        is Either.Right -> {
            p.countries = r.value
            // countries is assigned before the launch, so the document job starts with the list
            // already set.
            p.presenterScope.launch { fetchDocumentsJob(p) }
            return
        }
    }
}
