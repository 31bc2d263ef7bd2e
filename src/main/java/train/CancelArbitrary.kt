/*
 * Cancels the presenter's service by calling cityUseCase with serviceId. A failure becomes an
 * error message tagged "cancelArbitraryUserCase" and goes to showErrorMessage; success notifies
 * that the trip was updated.
 */
package train

import either.fold
import ru.cybenia.app.presentation.service.train.TrainServicePresenter

class CancelArbitrary(private val presenter: TrainServicePresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The coroutine scope is not used; this delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    internal suspend operator fun invoke() {
        presenter.cityUseCase.invoke(presenter.serviceId)
            .fold(
                ifLeft = { error ->
                    presenter.errorHandler.getErrorMessage(error, "cancelArbitraryUserCase").let(presenter::showErrorMessage)
                },
                ifRight = { presenter.notifyTripUpdated()}
            )
    }
}
