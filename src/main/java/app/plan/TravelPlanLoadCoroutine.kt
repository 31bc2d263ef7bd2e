package app.plan

import app.desktop.TravelPlanParams
import either.Either
import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter

suspend fun TravelPlanPresenter.loadTravelPlan() {

    val passengersPlanUseCase = passengerStore.value
    val loadTripParams = TravelPlanParams(this.getTripId(), true)
    var result: Either<*, *> = passengersPlanUseCase.invoke(loadTripParams)
    // RxMake converts the Throwable into a String message, which the next when casts and sends.
    when (result) {
        is Either.Left -> result = Either.Left(planStore.value.RxMake(result.error as Throwable, "getTravelPlanUseCase"))
    }
    // The List cast is unchecked; element types are not verified at runtime.
    when (result) {
        is Either.Left -> this.sendMessage(result.error as String)
        is Either.Right -> this.selectPlanForPassenger(result.value as List<Nothing>)
    }

}
