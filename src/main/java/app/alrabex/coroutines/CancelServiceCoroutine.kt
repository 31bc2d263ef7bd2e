package app.alrabex.coroutines

import either.Either
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

class CancelServiceCoroutine(
    private val presenter: AlraBexServicePresenter
) {

    suspend fun cancelService() {
        // The service is cancelled through tariffDependency, and failures are tagged
        // "cancelTicketUseCase".
        val result = presenter.tariffDependency.invoke(presenter.service.id)
        val value = when (result) {
            is Either.Left -> Either.Left(presenter.getCostFormatter().awaitErrorMessage(result.error, "cancelTicketUseCase"))
            is Either.Right -> result
        }
        // A failure only shows text; success runs the shared cancelled handler.
        when (value) {
            is Either.Left -> {
                presenter.sendText(text = value.error)
            }
            is Either.Right -> {
                presenter.onServiceCancelled()
            }
        }
    }
}
