/*
 * Fetches the company's services through a Koin-resolved AppConfig call. On success it shows the
 * content and sets the buttons' enabled state; on failure it shows the resolved error.
 */
package app.trips2

import app.config.AppConfig
import either.Either
import org.koin.core.component.get
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * Get service list.
 */
suspend fun getServiceList(
    presenter: TripDetailsPresenter,
    showCancelPayment: Boolean
) {
    when (val result = presenter.get<AppConfig>()(presenter.companyId)) {
        is Either.Left -> {
            val message = presenter.errorHandler.awaitErrorMessage(result.error, "getServiceUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            val services = result.value
            // This is true only if some returned service code equals the Yandex taxi code, so an
            // empty list gives false.
            val hasYandexTaxiService = services.map { it.code }.contains(ServiceType.YANDEX_TAXI.code)
            presenter.viewState.showContent()
            // The last flag is true only when the trip exists and has at least one passenger.
            presenter.viewState.setButtonsEnabled(
                showCancelPayment,
                hasYandexTaxiService,
                presenter.trip?.passengers?.isEmpty() == false)
        }
    }
}
