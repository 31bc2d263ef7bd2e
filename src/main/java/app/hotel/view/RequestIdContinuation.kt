/*
 * Starts a hotel search for a variant's details. getRequestId builds search parameters from the
 * presenter's filtering state and runs the start-search use case. On success it stores the
 * returned paging request id and renders the content; on failure it reports the error and hides
 * progress. RequestIdContinuation returns a lambda that runs this as a coroutine body.
 */
package app.hotel.view

import app.error.ErrorReporter
import either.Either
import org.koin.core.component.get
import ru.cybenia.app.domain.model.params.HotelVariantsParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.presentation.variant.hotel.details.HotelVariantDetailsPresenter

internal suspend fun HotelVariantDetailsPresenter.getRequestId() {
    this.viewState.showLoading()

    val tripId = this.tripId
    // Company, city and both dates must be set before the call, or these !! reads throw
    // NullPointerException.
    val companyId = this.filtering.companyId!!
    val cityId = this.filtering.city!!.id
    val checkIn = this.filtering.checkInDate!!
    val checkOut = this.filtering.checkOutDate!!
    // Counts only adults: two adults and one child give 2, and null passengers give 0.
    val guestsCount = this.filtering.passengers?.groupBy { it.ageCategory }?.get(Passenger.Age.ADULT)?.size ?: 0
    val childrenAges = this.filtering.childrenAges
    val cityType = this.filtering.city!!.type
    val policies = listOfNotNull(this.filtering.alleVo?.id)
    val rooms = this.filtering.roomCount
    // Every passenger needs a passengerId, or the !! throws.
    val passengerIds = this.filtering.passengers?.map { it.passengerId!! } ?: emptyList()

    val params = HotelVariantsParams(
        tripId,
        companyId,
        cityId,
        checkIn,
        checkOut,
        guestsCount,
        childrenAges,
        cityType,
        policies,
        rooms,
        passengerIds
    )

    val result = this.startSearch.value.invoke(params)

    when (result) {
        // A failed search is reported with the use case name, and the loading is hidden.
        is Either.Left -> {
            get<ErrorReporter>().run { handleError(result.error, "startHotelParallelSearchUseCase", notifier::alert) }
            viewState.hideProgress()
        }
        is Either.Right -> {
            requestIdDelegate = result.value.pagingRequestId
            this.renderContent()
        }
    }
}

internal fun HotelView.showLoading() = showProgress()

/** The coroutine body that fetches the search's request id, then loads the details. */
fun RequestIdContinuation(presenter: HotelVariantDetailsPresenter): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { presenter.getRequestId() }
