package app.alrabex.coroutines

import either.Either
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

class LoadTripCoroutine(
    private val presenter: AlraBexServicePresenter
) {

    suspend fun loadTrip() {
        val timeZoneResult = presenter.serviceDependency.invoke(null)
        val timeZone = when (timeZoneResult) {
            is Either.Left -> Either.Left(presenter.getCostFormatter().awaitErrorMessage(timeZoneResult.error, "getUserTimeZone"))
            is Either.Right -> timeZoneResult
        }
        // A time zone failure shows a message but does not stop the trip load, and
        // presenter.timeZone keeps its earlier value.
        when (timeZone) {
            is Either.Left -> {
                presenter.sendText(text = timeZone.error)
            }
            is Either.Right -> {
                presenter.timeZone = timeZone.value
            }
        }

        val result = presenter.orderDependency
            .invoke(presenter.resultActions)
        val value = when (result) {
            is Either.Left -> Either.Left(presenter.getCostFormatter().awaitErrorMessage(result.error, "getTripDetailsUseCase"))
            is Either.Right -> result
        }
        when (value) {
            is Either.Left -> {
                presenter.sendText(text = value.error)
            }
            is Either.Right -> {
                // first throws NoSuchElementException if the trip no longer lists this service id,
                // and nothing here catches it.
                value.value.alraBexServices.first { service -> service.id == presenter.service.id }.let {
                    presenter.service = it
                    presenter.viewState.showService(it)
                    // Loading is hidden only on success.
                    presenter.viewState.hideLoading()
                }
            }
        }
    }
}
