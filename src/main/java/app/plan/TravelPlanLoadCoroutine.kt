/*
 * Fetches the travel plan of the presenter's trip through the passengerStore use case. It then
 * either sends a mapped error message or hands the plan list to selectPlanForPassenger.
 * TravelPlanLoadCoroutine runs it as a suspend function of a CoroutineScope.
 */
package app.plan

import app.desktop.GetTravelPlanUseCase.TravelPlanParams
import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter

suspend fun TravelPlanPresenter.loadTravelPlan() {

    val passengersPlanUseCase = passengerStore.value
    val loadTripParams = TravelPlanParams(this.getTripId(), true)
    var result: Either<*, *> = passengersPlanUseCase.invoke(loadTripParams)
    // RxMake, tagged getTravelPlanUseCase, turns a failure's Throwable into the value that is sent
    // as a String message.
    when (result) {
        is Either.Left -> result = Either.Left<Any?, Any?>(planStore.value.RxMake(result.error as Throwable, "getTravelPlanUseCase"))
        else -> {}
    }
    when (result) {
        is Either.Left -> this.sendMessage(result.error as String)
        is Either.Right -> this.selectPlanForPassenger(result.value as List<ru.cybenia.app.domain.model.desktop.TravelPlan>)
    }

}

/** Loads the travel plan of the presenter's trip. */
class TravelPlanLoadCoroutine(private val presenter: TravelPlanPresenter, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadTravelPlan()
}
