/*
 * Annuls the presenter's service by calling settingsRepository with serviceId. A failure becomes
 * an error message tagged "annulServiceUseCase" and is shown; success notifies that the trip was
 * updated.
 */
package train

import either.fold
import ru.cybenia.app.presentation.service.train.TrainServicePresenter

class AnnulService(private val presenter: TrainServicePresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the work runs in the calling coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    internal suspend operator fun invoke() {
        presenter.settingsRepository.invoke(presenter.serviceId).fold(
            ifLeft = { error ->
                presenter.errorHandler.getErrorMessage(error, "annulServiceUseCase").let(presenter::showErrorMessage)
            },
            ifRight = { presenter.notifyTripUpdated() }
        )
    }
}
