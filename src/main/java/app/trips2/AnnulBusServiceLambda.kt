/*
 * Shows loading, then resolves BusServiceAnnulUseCase from Koin and runs it with orderId. A
 * failure becomes an error message shown through the presenter. A success triggers
 * refreshAfterUpdate. The scope and completion arguments go unused.
 */
package app.trips2

import either.Either
import app.trip.BusServiceAnnulUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class AnnulBusServiceLambda(
    private val presenter: TripDetailsPresenter,
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.viewState.showLoading()
        when (val result = presenter.get<BusServiceAnnulUseCase>()(orderId)) {
                is Either.Left -> {
                    val message = presenter.errorHandler.awaitErrorMessage(result.error, "busServiceIssueUseCase")
                    presenter.showError(message)
                }
                is Either.Right -> {
                    // No value is read from the success; the details are refreshed instead.
                    presenter.refreshAfterUpdate()
                }
            }
        
    }
}
