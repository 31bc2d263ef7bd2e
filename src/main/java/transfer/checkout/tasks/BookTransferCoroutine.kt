/*
 * Books the chosen transfer for the checkout presenter. It first writes the pickup and drop-off
 * place types and times into the shared searchFilter. It then gets a trip id: the presenter's own
 * id, or, when isNewTrip is set, the id returned after saving the trip. The variant is booked
 * against that id. A failure in either use case reports the error and returns before any success
 * output.
 */
package transfer.checkout.tasks

import either.Either
import app.module.SearchParam
import transfer2.TransferSearchUseCase
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Extension-функция для TransferVariantCheckoutPresenter. Содержит логику бронирования трансфера.
 * Для новой поездки сначала сохраняет её параметры, затем бронирует выбранный вариант.
 */
suspend fun TransferVariantCheckoutPresenter.bookTransferCoroutine() {
    viewState.showLoading()

    // finishInfo.date stays null unless both dropoffDate and dropoffTime are set. The booking call
    // later sends this updated filter.
    searchFilter = searchFilter.copy(
            startInfo = searchFilter.startInfo.copy(
                    type = transferVariant?.startPlace?.type,
                    date = LocalDateTime.of(pickupDate, pickupTime)
            ),
            finishInfo = searchFilter.finishInfo.copy(
                    type = transferVariant?.finishPlace?.type,
                    date = dropoffDate?.let { dropoffTime?.let { time -> LocalDateTime.of(it, time) } }
            )
    )

    val tripId: Long

    if (!isNewTrip) {
        tripId = this@bookTransferCoroutine.tripId
    } else {
        // companyId and userProfile must be non-null here, or !! throws. The trip covers whole
        // days: a departureDate gives a start at 00:00 and a returnDate gives an end at 23:59 of
        // that day.
        val params = TripUpdateParams(
                tripId = this@bookTransferCoroutine.tripId,
                companyId = searchFilter.companyId!!,
                contactPersonId = userProfile!!.id,
                contactPhone = phone,
                isPrivate = false,
                analyticSelections = analyticSelections.values.toList(),
                passengers = passengers,
                startDate = departureDate?.let { LocalDateTime.of(it, LocalTime.of(0, 0, 0)) },
                endDate = returnDate?.let { LocalDateTime.of(it, LocalTime.of(23, 59)) }
        )

        // The id returned on success replaces the presenter's tripId for the booking below.
        when (val updateTrip = updateTripUseCase(params)) {
            is Either.Right -> tripId = updateTrip.value
            is Either.Left -> {
                reportError(loggerService.awaitErrorMessage(updateTrip.error, "updateTripUseCase"))
                return
            }
        }
    }

    when (val bookBeeOk = bookTransferUseCase(TransferSearchUseCase.SearchParams(
            tripId,
            transferVariant?.variantId ?: 0,
            searchFilter
    ))) {
        is Either.Right -> Unit
        is Either.Left -> {
            reportError(loggerService.awaitErrorMessage(bookBeeOk.error as Throwable, "bookTransferUseCase"))
            return
        }
    }

    viewState.hideLoading()
    viewState.showSuccessMessage()
    eventBus.post(SearchParam.NoArgsParam24())

    // The trip-id event is posted after the general event, only for new trips or when a
    // pre-approved trip is selected.
    if (isNewTrip || (searchFilter.selectedPreApprovedTrip != null)) {
        eventBus.post(SearchParam.LongIdParam(tripId))
    }
    viewState.closeScreen()
}
