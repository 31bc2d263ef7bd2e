/*
 * Runs serviceInteractor on the presenter's serviceId. A failure is turned into a message through
 * errorReporter, alerted through messageSender, and then progress is hidden. A success publishes
 * an IdParam with that serviceId on eventBus and finishes the view. The class can also be passed
 * as a suspend function that takes a CoroutineScope.
 */
package app.hotelservice

import app.module.SearchParam
import either.Either
import ru.cybenia.app.presentation.service.cancel.hotel.HotelServiceReturnPresenter

class HotelServiceReturnLambda(
    private val presenter: HotelServiceReturnPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val useCase = presenter.serviceInteractor.value
        val serviceId = presenter.serviceId
        when (val result = useCase(serviceId)) {
                is Either.Left -> {
                    val message = presenter.errorReporter.value.awaitErrorMessage(result.error, "cancelAviaTicketUseCase")
                    presenter.messageSender.value.alert(message)
                    presenter.viewState.hideProgress()
                }
                is Either.Right -> {
                    // The published event carries the same id that was sent to the use case.
                    presenter.eventBus.value.publish(SearchParam.IdParam(serviceId))
                    presenter.viewState.finish()
                }
            }
        
    }
}
