package app.trips2

import app.trip.TripFetchUseCase
import either.Either
import org.koin.core.component.get
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * Fetches data for the presenter's tripId with TripFetchUseCase. On success the result is stored
 * in presenter.expenses; on failure an error message is shown.
 */
suspend fun talleTraLoader(presenter: TripDetailsPresenter) {
    when (val r = presenter.get<TripFetchUseCase>()(presenter.tripId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "getTalleTraUseCase"))
        is Either.Right -> presenter.expenses = r.value
    }
}
