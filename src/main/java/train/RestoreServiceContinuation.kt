/*
 * Asks the restore use case to restore the service with the given id and type. It then either
 * reloads the trip after a delay or shows a restore error. RestoreServiceContinuation wraps this
 * call as a scope lambda.
 */
package train

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.service.train.TrainServicePresenter
import usecase.RestoreServiceUseCase

suspend fun TrainServicePresenter.restoreService(
    serviceId: Long,
    serviceType: ServiceType
) {
    viewState.showRestoreProgress()

    val params = app.trip.ServiceQueryUseCase.Params(
        serviceId,
        serviceType
    )

    when (val result = restoreServiceUseCase(params)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(result.value, "restoreServiceUseCase")
            showErrorMessage(message)
        }
        is Either.Right -> {
            val isRestored = result.value
            if (isRestored) {
                viewState.hideProgress()
                // Launched in presenterScope rather than awaited, so restoreService returns
                // without waiting for the one-second delay and reload in onServiceRestored.
                presenterScope.launch { onServiceRestored() }
            } else {
                // A false result is a failure distinct from Left. It hides the restore progress
                // and shows a fixed message.
                viewState.hideRestoreProgress()
                messageNotifier.show(R.string.trip_services_restore_error)
            }
        }
    }
}

class RestoreServiceContinuation(
    private val presenter: TrainServicePresenter,
    private val serviceId: Long,
    private val serviceType: ServiceType,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.restoreService(serviceId, serviceType)
}
