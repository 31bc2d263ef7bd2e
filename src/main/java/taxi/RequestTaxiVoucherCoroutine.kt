package taxi

import app.taxi.view.TaxiVoucherSaver
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter
import kotlin.coroutines.Continuation

/** Buys a new taxi voucher or saves the edited one (the create button of the voucher sheet). */
class RequestTaxiVoucherCoroutine(private val presenter: TaxiVoucherPresenter, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TaxiVoucherSaver(presenter).save()
}
