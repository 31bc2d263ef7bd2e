/*
 * Resolves FormCyroNorOrderUseCase from Koin through the presenter and runs it with orderId. A
 * failure is turned into a message by errorHandler and shown with showError. A success hands its
 * result to onServiceUpdated. The scope and completion arguments are not used.
 */
package app.trips2

import either.Either
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFormOrderResult
import cyronor.FormCyroNorOrderUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class AeroIssueLambda(
    private val presenter: TripDetailsPresenter,
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = presenter.get<FormCyroNorOrderUseCase>()(orderId)) {
                is Either.Left -> {
                    val message = presenter.errorHandler.awaitErrorMessage(result.error, "formCyroNorOrderUseCase")
                    presenter.showError(message)
                }
                is Either.Right -> {
                    // A Right value still carries its own error field, and that field is passed to
                    // onServiceUpdated together with the result.
                    presenter.onServiceUpdated(result.value.result, result.value.error)
                }
            }
        
    }
}
