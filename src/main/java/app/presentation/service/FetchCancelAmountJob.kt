/*
 * Fetches refund amounts for the presenter's service and merges them into the presenter's
 * passenger list. A failed use case result is turned into a message that is shown through the
 * notifier. On success the partial-return flag is copied, and each passenger is rebuilt with its
 * ticket's amount and penalty. The new list then replaces presenter.passengers and is sent to the
 * view.
 */
package app.presentation.service

import either.Either
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.presentation.service.bus.BusServiceReturnPresenter

class FetchCancelAmountJob(private val presenter: BusServiceReturnPresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	/**
	 * The scope is ignored, so running this job as a coroutine block does the same work as calling
	 * it directly.
	 */
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

	suspend operator fun invoke() {
		val cancelResult = when (val result = presenter.cancelAmountUseCase(presenter.serviceId)) {
			// A failure is turned into a readable error message
			is Either.Left -> Either.Left(presenter.errorHandler.awaitErrorMessage(result.value, "getCancelAmount"))
			is Either.Right -> result
		}

		when (cancelResult) {
			is Either.Left -> presenter.notifier.alert(cancelResult.value as String)
			is Either.Right -> {
				val detail = cancelResult.value
				presenter.ablePartialReturning = detail.ablePartialReturning
				var passengersMutable = presenter.passengers
				val updated = ArrayList<BusPassenger>(passengersMutable.size)
				for (passenger in passengersMutable) {
					var updatedPassenger = passenger
					// The ticketId is converted to Long so it can be compared with the ticket id.
					// If several tickets share an id, find takes the first one. Passengers with no
					// matching ticket are kept unchanged.
					val matchedTicket = detail.cancelTicket.find { it.id == passenger.ticketId.toLong() }
					if (matchedTicket != null) {
						updatedPassenger = passenger.copy(returnAMount = matchedTicket.returnAMount, penalty = matchedTicket.penalty)
					}
					updated.add(updatedPassenger)
				}
				presenter.passengers = updated
				presenter.viewState.populateTickets(updated)
			}
		}
	}
}
