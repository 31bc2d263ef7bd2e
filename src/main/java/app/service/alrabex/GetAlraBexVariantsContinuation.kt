/*
 * Searches available AlraBex trips using the presenter's ticket filter and route. It then either
 * shows the variants or hides progress and alerts an error message. GetAlraBexVariantsContinuation
 * wraps the same call as a suspend lambda and ignores the scope it receives.
 */
package app.service.alrabex

import either.Either
import app.usecase2.AvailableTripsUseCase
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter

suspend fun getAlraBexVariants(presenter: AlraBexVariantListPresenter) {
    val ticketFilter = presenter.getTicketFilter()
    // A missing company or airport is sent as id 0.
    val companyId = ticketFilter.companyId ?: 0L
    val placeId = ticketFilter.airport?.airportId ?: 0L
    val routeId = presenter.routeId
    // The filter date must be set before searching. A null date throws NullPointerException.
    val date = ticketFilter.date!!
    val passengers = ticketFilter.passengers
    val params = AvailableTripsUseCase.Params(companyId, placeId, routeId, date, passengers)
    when (val result = presenter.searchAlraBexVariantsUseCase(params)) {
        is Either.Left -> {
            // The message is awaited before progress is hidden, so progress stays visible while
            // the message is built.
            presenter.errorMessageFactoryLazy.value.awaitErrorMessage(result.value, "searchAlraBexVariantsUseCase")
                .let { message ->
                    presenter.viewState.hideProgress()
                    presenter.dialogSystemMessagesLazy.value.alert(message)
                }
        }
        is Either.Right -> {
            presenter.showVariants(result.value, true)
        }
    }
}

/** The variants search as a coroutine body, as the presenter launches it. */
class GetAlraBexVariantsContinuation(private val presenter: AlraBexVariantListPresenter) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = getAlraBexVariants(presenter)
}
