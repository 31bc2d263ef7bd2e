package app.tripdetails

import java.time.LocalDate
import kotlinx.coroutines.launch
import moxy.presenterScope
import either.Either
import ru.cybenia.app.domain.model.params.CyroNorFarePriceParams
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

internal suspend fun CyroNorCheckoutPresenter.loadFarePrice(
    adultCount: Int,
    fromStationId: Long,
    toStationId: Long,
    date: LocalDate,
) {
    viewState.showProgress()
    val params = CyroNorFarePriceParams(
        adultCount = adultCount,
        fromStationId = fromStationId,
        toStationId = toStationId,
        flightDate = date.toString(),
    )
    // On success, fare details load in a separate presenterScope coroutine, so this call returns
    // without waiting for them.
    when (val result = getFarePriceUseCase.value(params)) {
        is Either.Left -> showError(errorReporter.awaitErrorMessage(result.error, "getCalendarRequestUseCase"))
        is Either.Right -> presenterScope.launch { fareDetailsCoroutine(result.value) }
    }
}
