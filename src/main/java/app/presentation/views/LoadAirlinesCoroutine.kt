package app.presentation.views

import either.Either
import ru.cybenia.app.presentation.selector.AirlineSelectorPresenter

private suspend fun AirlineSelectorPresenter.loadAirlines() {
    when (val result = airlineRepository.value.loadSettings()) {
        is Either.Left -> {
            errorHandler.value.handleError(
                error = result.error,
                feature = "getAirlineListUseCase",
                action = notifier.value::show,
            )
            // Progress is hidden on both branches.
            viewState.hideProgress()
        }

        is Either.Right -> {
            // Kept for the search flow, which filters this list on each query.
            airlines = result.value
            viewState.populateAirlines(result.value)
            viewState.hideProgress()
        }
    }
}
