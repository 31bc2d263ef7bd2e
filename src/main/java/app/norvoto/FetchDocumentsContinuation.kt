/*
 * Requests the documents of the filter's passengers for the BUS service type. On success the
 * documents are attached. On failure the passenger containers are filled without documents, so the
 * error is never shown to the user.
 */
package app.norvoto

import app.profile.usecase.FetchDocumentsUseCase
import app.trip.LongListUtils
import either.Either.Left
import either.Either.Right
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

//region AlraBexCheckoutPresenter
internal suspend fun AlraBexCheckoutPresenter.fetchDocuments() {
    val passengerIds = ArrayList<Long>(filter.passengers.size)
    for (passenger in filter.passengers) {
        // Ids are added in passenger order. The list is presized to the passenger count.
        LongListUtils.addLong(passenger.passengerId, passengerIds)
    }
    val params = FetchDocumentsUseCase.FetchDocumentsRequest(passengerIds, ServiceType.BUS)
    when (val result = fetchDocumentsUseCase(params)) {
        is Left -> {
            (viewState as AlraBexView).populatePassengerContainers(filter.passengers)
        }
        is Right -> {
            attachDocuments(result.value)
        }
    }
}
//endregion
