/*
 * Cancels a service with a penalty, using the service id and amount given to the constructor
 * rather than the presenter's current service. The amount goes into the use case parameters, and
 * the result is mapped as in the other cancellations. The outcome is either sent as error text or
 * reported through onServiceCancelled.
 */
package app.alrabex.coroutines

import app.trip.AlraBexServiceCancelWithPenaltyUseCase
import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

class CancelWithPenaltyCoroutine(
    private val serviceId: Long,
    private val penalty: BigDecimal,
    private val presenter: AlraBexServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = cancelWithPenalty()

    suspend fun cancelWithPenalty() {
        val params = AlraBexServiceCancelWithPenaltyUseCase.Params(
            serviceId = serviceId,
            penalty = penalty.toDouble()
        )
        val result = presenter.cancelWithPenaltyUseCase
            .invoke(params)
        val value = when (result) {
            is Either.Left -> Either.Left(presenter.getErrorReporter().awaitErrorMessage(result.error, "cancelWithPenaltyUseCase"))
            is Either.Right -> result
        }
        when (value) {
            is Either.Left -> {
                presenter.sendText(value.error as String)
            }
            is Either.Right -> {
                presenter.onServiceCancelled()
            }
        }
    }
}
