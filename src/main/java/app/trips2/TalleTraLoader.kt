package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun talleTraLoader(presenter: TripDetailsPresenter) {
    // expenses is replaced only on success; on failure the old value stays.
    when (val r = presenter.getTalleTraUseCase.value(presenter.tripId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "getTalleTraUseCase"))
        is Either.Right -> presenter.expenses = r.value
    }
}
