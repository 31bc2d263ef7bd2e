/*
 * Reports a bus service issue for a booking id. The view is told of success first, then a use case
 * resolved through Koin runs; a failure becomes an error message shown by the presenter, and
 * success triggers a refresh.
 */
package app.trips2

import either.Either
import app.trip.BusServiceIssueUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun busServiceIssueReporter(presenter: TripDetailsPresenter, airlineBookId: Long) {
    presenter.viewState.showSuccess()
    when (val r = presenter.get<BusServiceIssueUseCase>()(airlineBookId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "busServiceIssueUseCase"))
        is Either.Right -> presenter.refreshAfterUpdate()
    }
}

/**
 * The scope and the completion argument are both ignored, so only the presenter and the id reach
 * busServiceIssueReporter.
 */
class BusServiceIssueReporter(private val presenter: TripDetailsPresenter, private val id: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = busServiceIssueReporter(presenter, id)
}
