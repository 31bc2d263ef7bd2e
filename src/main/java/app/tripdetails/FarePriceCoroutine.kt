/*
 * Shows progress, requests the fare price for a menu, order, company and date, and on success
 * starts fareDetailsCoroutine in presenterScope without waiting for it to finish.
 */
package app.tripdetails

import java.time.LocalDate
import kotlinx.coroutines.launch
import moxy.presenterScope
import either.Either
import ru.cybenia.app.domain.model.params.CyroNorFarePriceParams
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

internal suspend fun CyroNorCheckoutPresenter.loadFarePrice(
    menuId: Int,
    orderId: Long,
    companyId: Long,
    date: LocalDate,
) {
    viewState.showProgress()
    val params = CyroNorFarePriceParams(
        menuId = menuId,
        orderId = orderId,
        companyId = companyId,
        date = date.toString(),
    )
    when (val result = getFarePriceUseCase.value(params)) {
        is Either.Left -> showError(errorReporter.awaitErrorMessage(result.error, "getCalendarRequestUseCase"))
        is Either.Right -> presenterScope.launch { fareDetailsCoroutine(result.value) }
    }
}
