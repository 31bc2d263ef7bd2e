/*
 * Calls showNotFound on the view, then runs TrackGarvaLinUseCase from Koin with orderId. A failure
 * is shown as an error message, and a success triggers refreshAfterUpdate.
 */
package app.trips2

import app.avia3.TrackGarvaLinUseCase
import either.Either
import org.koin.core.component.get
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class TrackGarvaLinLambda(
    private val presenter: TripDetailsPresenter,
    private val orderId: Long,
) {
    /**
     * This is a plain suspend operator rather than a CoroutineScope function type, so a caller
     * invokes it from inside its own coroutine.
     */
    suspend operator fun invoke() {
        presenter.viewState.showNotFound()
        when (val result = presenter.get<TrackGarvaLinUseCase>()(orderId)) {
                is Either.Left -> {
                    val message = presenter.errorHandler.awaitErrorMessage(result.error, "trackAviaUseCase")
                    presenter.showError(message)
                }
                is Either.Right -> {
                    presenter.refreshAfterUpdate()
                }
            }
        
    }
}
