package cyronor

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import pelnozo.CyroNorApi
import ru.cybenia.app.domain.model.params.CyroNorFarePriceParams
import ru.cybenia.app.domain.model.variant.cyronor.CyroNorFareDetails

/** The price of the chosen fare (menu item) of an order's company on a date, on the IO dispatcher. */
class CyroNorService(private val repository: CyroNorApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<CyroNorFarePriceParams, List<CyroNorFareDetails>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: CyroNorFarePriceParams): List<CyroNorFareDetails> =
        repository.getFareDetails(params.orderId, params.menuId, params.companyId.toInt(), params.date)
}
