package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun busServiceIssueReporter(presenter: TripDetailsPresenter, airlineBookId: Long) {
    // Success is shown before the use case runs; the error or refresh comes after it.
    presenter.viewState.showSuccess()
    when (val r = presenter.busServiceIssueUseCase.value(airlineBookId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "busServiceIssueUseCase"))
        is Either.Right -> presenter.refreshAfterUpdate()
    }
}
