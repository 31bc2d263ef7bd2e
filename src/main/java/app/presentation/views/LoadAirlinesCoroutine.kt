/*
 * Fetches the airline list for AirlineSelectorPresenter and hides progress on either outcome. A
 * failure goes to errorHandler with a use-case tag and notifier's show as the display callback.
 * Success keeps the list in airlines and populates the view.
 */
package app.presentation.views

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.presentation.selector.AirlineSelectorPresenter

private suspend fun AirlineSelectorPresenter.loadAirlines() {
    when (val result = airlineRepository.value() as Either<Throwable, List<Airline>>) {
        is Either.Left -> {
            errorHandler.value.handleError(
                result.error,
                "getAirlineListUseCase",
                notifier.value::show,
            )
            viewState.hideProgress()
        }

        is Either.Right -> {
            // Kept so the search flow in ObserveAirlineSearchCoroutine has a list to filter.
            airlines = result.value
            viewState.populateAirlines(result.value)
            viewState.hideProgress()
        }
    }
}

/** Started by the presenter on first attach: loads the airline list once. */
class LoadAirlinesCoroutine(private val presenter: AirlineSelectorPresenter, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadAirlines()
}
