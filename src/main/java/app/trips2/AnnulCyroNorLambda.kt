/*
 * Resolves GetByIdUseCase from Koin and runs it with orderId. A failure is turned into a message
 * and passed to showError. A success passes its result and error fields to onServiceUpdated, the
 * same way AeroIssueLambda does.
 */
package app.trips2

import either.Either
import cyronor.GetByIdUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class AnnulCyroNorLambda(
    private val presenter: TripDetailsPresenter,
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = presenter.get<GetByIdUseCase>()(orderId)) {
                is Either.Left -> {
                    val message = presenter.errorHandler.awaitErrorMessage(result.error, "annulTripUseCase")
                    presenter.showError(message)
                }
                is Either.Right -> {
                    // Both fields of the Right value go to the presenter, so a success can still
                    // report an error.
                    presenter.onServiceUpdated(result.value.result, result.value.error)
                }
            }
        
    }
}
