/*
 * Fetches the travel plan for the presenter's trip and hands back either the plan list or an error
 * message. The class is itself a suspend function of CoroutineScope, so it can be passed straight
 * in as a coroutine body; invoke ignores the scope and runs load.
 */
package app.plan

import app.desktop.GetTravelPlanUseCase
import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter

class TravelPlanLoader(private val presenter: TripTravelPlanPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        val result =
            presenter.passengerStore.value.invoke(
                GetTravelPlanUseCase.TravelPlanParams(
                    presenter.tripId4,
                    false
                )
            )
        // Left holds a Throwable that is turned into user text tagged with the use-case name;
        // Right is cast unchecked to a list of TravelPlan.
        when (result) {
            is Either.Left -> {
                presenter.sendMessage(
                    presenter.errorReporter
                        .awaitErrorMessage(result.left as Throwable, "getTravelPlanUseCase")
                )
            }
            is Either.Right -> {
                presenter.selectPlanForPassenger(result.right as List<ru.cybenia.app.domain.model.desktop.TravelPlan>)
            }
        }
    }
}
