/*
 * Loads the bus variant for the current company and variant. On success it fills the facilities,
 * the seat scheme and the passenger containers; on failure it closes the view and shows a booking
 * error. Both progress indicators are shown first and hidden on either path.
 */
package bus

import app.usecase.GetVariantUseCase
import either.Either
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

/**
 * A null companyId is sent as 0.
 */
internal suspend fun BusVariantCheckoutPresenter.getBusScheme() {
    viewState.showSchemeProgress()
    viewState.showFacilitiesProgress()
    // An error is turned into a message for the user
    val ret = when (val result = bookingDataSource.value(
            GetVariantUseCase.GetVariantParams(
                    filter.companyId ?: 0,
                    variant.variantId
            )
    )) {
        is Either.Left -> {
            viewState.hideSchemeProgress()
            viewState.hideFacilitiesProgress()
            // Both progress indicators are hidden before awaiting the message, so they stop even
            // while the error text is still being produced.
            Either.Left(errorHandler.value.awaitErrorMessage(result.value, "getBusSchemeUseCase"))
        }
        is Either.Right -> result
    }
    when (ret) {
        is Either.Left -> {
            viewState.close()
            showBookingError(ret.value)
        }
        is Either.Right -> {
            val places = ret.value
            viewState.hideSchemeProgress()
            viewState.hideFacilitiesProgress()
            // The presenter's seats, busPlaces and isInitialized are set before any view
            // population.
            seats = places.seats
            isInitialized = true
            busPlaces = places
            viewState.populateFacilities(places.facilities)
            viewState.populateBusSeats(places)
            viewState.populatePassengerContainers(filter.passengers)
        }
    }
}

/** The job as the presenter launches it. */
object GetBusSchemeJob {
    suspend operator fun invoke(presenter: BusVariantCheckoutPresenter) = presenter.getBusScheme()
}
