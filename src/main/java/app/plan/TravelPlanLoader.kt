package app.plan

import app.desktop.GetTravelPlanUseCase
import either.Either
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter

class TravelPlanLoader(private val presenter: TripTravelPlanPresenter) {

    suspend fun load() {
        // The trip id is tripId4, with false as the second TravelPlanParams argument.
        val result =
            presenter.passengerStore.value.invoke(
                GetTravelPlanUseCase.TravelPlanParams(
                    presenter.tripId4,
                    false
                )
            )
        when (result) {
            is Either.Left -> {
                presenter.sendMessage(
                    presenter.errorReporter
                        .awaitErrorMessage(result.left, "getTravelPlanUseCase")
                )
            }
            is Either.Right -> {
                // Only a successful result reaches selectPlanForPassenger. A failure just sends
                // the error text.
                presenter.selectPlanForPassenger(result.right)
            }
        }
    }
}
