package app.alrabex.coroutines

import either.Either
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

class AnnulServiceCoroutine(
    private val presenter: AlraBexServicePresenter
) {

    suspend fun annulService() {
        val result = presenter.paymentDependency.invoke(presenter.service.id)
        // A failure is turned into a display message tagged "annulServiceUseCase"; success is
        // passed on unchanged.
        val value = when (result) {
            is Either.Left -> Either.Left(presenter.getCostFormatter().awaitErrorMessage(result.error, "annulServiceUseCase"))
            is Either.Right -> result
        }
        // Either outcome ends here; no retry is made.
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
