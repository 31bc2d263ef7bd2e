/*
 * Cancels the tickets of the given passengers on the presenter's current bus service, and can run
 * wherever a suspend function of a CoroutineScope is expected. It builds cancel params and sends
 * them through the presenter's eventSource. On success it asks the presenter for a delayed reload
 * instead of reloading at once.
 */
package app.presentation.service

import app.trip.BusServiceCancelUseCase
import either.Either
import java.math.BigDecimal
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.BusCancelAmount
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

/**
 * Возврат услуги
 */
internal class CancelServiceJob(
    private val presenter: BusServiceDetailPresenter,
    private val passengers: List<BusPassenger>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        presenter.viewState.showProgressDialog(R.string.service_cancel_in_progress)
        val params = BusServiceCancelUseCase.Params(
            id = presenter.busId,
            tickets = passengers.map {
                // Each passenger becomes one ticket entry, with its ticketId converted to Long and
                // all three amounts set to zero.
                BusCancelAmount.CancelTicket(it.ticketId.toLong(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
            }
        )
        val result: Either<String, Unit> = when (val response = presenter.eventSource.invoke(params)) {
            is Either.Left -> Either.Left(presenter.errorHandler.awaitErrorMessage(response.value, "busServiceCancelUseCase"))
            is Either.Right -> Either.Right(response.value)
        }
        when (result) {
            is Either.Left -> presenter.showError(result.value)
            is Either.Right -> presenter.delayedReload()
        }
    }
}
