/*
 * Books the chosen AlraBex variant from the checkout presenter, and creates or updates the trip
 * first when the trip is new. A run block returns an Either that holds either an error message or
 * the trip id that was booked. The view's booking progress is shown before any call and hidden on
 * both outcomes. On success the presenter posts bus events and calls onCreated on the view.
 */
package app.norvoto

import app.module.SearchParam
import app.usecase2.BookAlraBexUseCase
import either.Either.Left
import either.Either.Right
import java.time.LocalDateTime
import java.time.LocalTime
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

//region AlraBexCheckoutPresenter
internal suspend fun AlraBexCheckoutPresenter.bookTicket() {
    // Progress is shown before any use case runs, so both branches of the final when must hide it.
    viewState.showBookingProgress()
    val tripId: either.Either<String, Long> = run {
        // This local copy starts from the presenter's tripId and changes only when a new trip is
        // created. The presenter's own field is never written here.
        var tripId: Long = this.tripId
        if (isNewTrip()) {
            val params = TripUpdateParams(
                tripId,
                filter.companyId!!,
                userProfile!!.id,
                phone,
                false,
                selectedAnalytics.values.toList(),
                filter.passengers,
                "",
                java.math.BigDecimal.ZERO,
                dateFrom?.let {
                    LocalDateTime.of(
                        it,
                        LocalTime.of(
                            0,
                            0,
                            0
                        )
                    )
                },
                dateTo?.let {
                    LocalDateTime.of(
                        it,
                        LocalTime.of(
                            23,
                            59,
                            0
                        )
                    )
                }
            )
            // A Left returns from run at once, so the booking call is skipped when the trip cannot
            // be saved.
            when (val result = updateTripUseCase(params)) {
                is Left -> return@run Left(
                    getSettlementStore(this).awaitErrorMessage(result.error, "updateTripUseCase")
                )
                is Right -> {
                    // The id from the use case replaces the old one, so the booking below refers
                    // to the trip that was just saved.
                    tripId = result.value
                }
            }
        }
        when (val result = bookAlraBexUseCase(
            BookAlraBexUseCase.Params(
                tripId,
                filter,
                variant.flightDirection,
                variant.variantId,
                filter.serviceClass?.code ?: ""
            )
        )) {
            is Left -> Left(
                getSettlementStore(this).awaitErrorMessage(result.error, "bookAlraBexUseCase")
            )
            is Right -> Right(tripId)
        }
    }
    when (tripId) {
        is Left -> {
            showError(tripId.error)
            viewState.hideBookingProgress()
        }
        is Right -> {
            viewState.hideBookingProgress()
            eventBus.post(SearchParam.NoArgsParam24())
            // The event with the booked id is posted only for a new trip or when a preapproved
            // trip was selected.
            if (isNewTrip() || filter.selectedPreApprovedTrip != null) eventBus.post(
                SearchParam.LongIdParam(tripId.value)
            )
            viewState.onCreated()
        }
    }
}
//endregion
