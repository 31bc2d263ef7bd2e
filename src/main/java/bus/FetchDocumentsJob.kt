package bus

import app.profile.usecase.FetchDocumentsUseCase
import either.Either
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

internal suspend fun BusVariantCheckoutPresenter.fetchDocuments() {
    val ret = service.value(
            FetchDocumentsUseCase.FetchDocumentsRequest(
                    passengers = filter.passengers.map { it.passengerId },
                    service = ServiceType.BUS
            )
    )
    // On failure the containers are still populated from the filter, but no documents are
    // attached; only success calls attachDocuments.
    if (ret is Either.Left) {
        viewState.populatePassengerContainers(filter.passengers)
    }
    if (ret is Either.Right) {
        attachDocuments(ret.value)
    }
}
