package app.tripdetails

import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

/** Loads the price of the chosen aeroexpress fare on the presenter's scope. */
class FarePriceCoroutine(
    private val presenter: CyroNorCheckoutPresenter,
    private val fareId: Int,
    private val tripId: Long,
    private val companyId: Long,
    private val date: LocalDate,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadFarePrice(fareId, tripId, companyId, date)
}

/** Loads the country list that the passengers' foreign documents show. */
class CountryListCoroutine(private val presenter: CyroNorCheckoutPresenter, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadCountryList()
}
