/*
 * Runs one bus search for a BusVariantListPresenter as a suspend function of a CoroutineScope. It
 * builds search parameters from the presenter's filtering and calls the ticket service, and the
 * route service turns a failure into a message. Successful results keep only variants whose
 * passenger limit fits the passenger count and are shown on the main thread through
 * ShowVariantsAction. A failure switches the view to its error state and passes the message to
 * sessionService.alert.
 */
package bus2

import either.value

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.presentation.variant.bus.list.BusVariantListPresenter
import app.locale.UiUtils
import app.usecase.SearchTripsUseCase

class GetBusVariantsCoroutine(private val presenter: BusVariantListPresenter) : suspend (CoroutineScope) -> Unit {

    /**
     * The completion argument is ignored; only the presenter is kept.
     */
    constructor(presenter: BusVariantListPresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(presenter)

    override suspend fun invoke(scope: CoroutineScope) {
        val searchId = presenter.searchId
        // Missing company or city ids become 0, while a null date throws NullPointerException
        // before any search.
        val companyId = presenter.getFiltering().companyId ?: 0L
        val departCityId = presenter.getFiltering().departure?.cityId?.toInt() ?: 0
        val arriveCityId = presenter.getFiltering().arrival?.cityId?.toInt() ?: 0
        val date = presenter.getFiltering().date!!
        val passengers = presenter.getFiltering().passengers.size

        val searchParams = SearchTripsUseCase.SearchTripsParams(
            searchId, companyId,
            departCityId, arriveCityId,
            date, passengers,
        )
        val result = presenter.ticketService.invoke(searchParams)

        // replace a failure with the message to show for it
        val described: Either<String, List<BusVariant>> = when (result) {
            is Either.Left -> {
                val errorMessage = presenter.routeService
                    .awaitErrorMessage(result.value, "searchBusVariantsUseCase")
                Either.Left(errorMessage)
            }
            is Either.Right -> Either.Right(result.value)
        }

        // keep only the variants that can take all passengers
        val filtered: Either<String, List<BusVariant>> = when (described) {
            is Either.Left -> described
            is Either.Right -> Either.Right(
                described.value.filter { presenter.getFiltering().passengers.size <= it.maxAllowedPassengers }
            )
        }

        when (filtered) {
            is Either.Left -> {
                presenter.getViewState().showError()
                presenter.sessionService.alert(filtered.value)
            }
            is Either.Right -> UiUtils.runOnMainThread { ShowVariantsAction(presenter, filtered.value).invoke() }
        }
    }
}
