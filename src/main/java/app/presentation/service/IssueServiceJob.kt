/*
 * Issues the presenter's current bus service: it shows a progress dialog and sends busId to the
 * first use case. On success it reloads before telling the view the service changed.
 */
package app.presentation.service

import either.Either
import ru.cybenia.app.R
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

/**
 * Выдача услуги
 */
internal class IssueServiceJob(private val presenter: BusServiceDetailPresenter) {

    suspend fun invokeSuspend() {
        presenter.viewState.showProgressDialog(R.string.service_checkout_in_progress)
        // Failures are turned into a message by the error handler, tagged with the issue use case
        // name.
        val result: Either<String, Unit> = when (val response = presenter.firstUseCase.invoke(presenter.busId)) {
            is Either.Left -> Either.Left(presenter.errorHandler.awaitErrorMessage(response.value, "busServiceIssueUseCase"))
            is Either.Right -> Either.Right(response.value)
        }
        when (result) {
            is Either.Left -> presenter.showError(result.value)
            is Either.Right -> {
                presenter.launchLoad()
                presenter.viewState.onServiceUpdated()
            }
        }
    }
}
