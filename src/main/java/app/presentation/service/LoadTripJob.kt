/*
 * Reloads the trip selected by the presenter's lastTimestamp and refreshes the displayed service
 * from it. It can also run as a suspend function of a CoroutineScope. Errors reach showError as
 * resolved messages.
 */
package app.presentation.service

import either.Either
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

/**
 * Загрузка рейса
 */
internal class LoadTripJob(private val presenter: BusServiceDetailPresenter) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val result: Either<String, ru.cybenia.app.domain.model.Trip> = when (val response = presenter.thirdUseCase.invoke(presenter.lastTimestamp)) {
            is Either.Left -> Either.Left(presenter.errorHandler.awaitErrorMessage(response.value, "getTripDetailsUseCase"))
            is Either.Right -> Either.Right(response.value)
        }
        when (result) {
            is Either.Left -> presenter.showError(result.value)
            is Either.Right -> {
                // the current service is replaced only when the trip still contains it
                result.value.busServices.find { bs -> bs.id == presenter.busId }?.let { presenter.busService = it }
                // This runs even when the trip lacked the service, so the view then gets the
                // service the presenter already held.
                presenter.viewState.showService(presenter.busService)
                presenter.viewState.hideLoading()
            }
        }
    }
}
