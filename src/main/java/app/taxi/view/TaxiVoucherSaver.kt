/*
 * Builds a taxi voucher request from the presenter's form state. save first works out the amount
 * and ride limits, subtracting the existing voucher's values when one is set. It then either calls
 * the set-voucher use case with the current voucher's id (null when there is none) or reports a
 * ride-limit error without calling it. On success the screen closes; errors go to sendPhoneNumber.
 */
package app.taxi.view

import app.task.ViewUtils
import app.trip.SetTaxiVoucherUseCase
import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cybenia.app.domain.model.service.TaxiFare
import java.math.BigDecimal
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.TaxiRideLimit
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter

class TaxiVoucherSaver(private val presenter: TaxiVoucherPresenter, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()


    suspend fun save() {
        presenter.viewState.showProgress()
        // With an existing voucher its sum is taken off summLimit, for example 1000.0 minus 300
        // gives 700.0. summLimit must be non-null in both branches.
        val summLimit =
            if (presenter.voucher != null)
                presenter.summLimit!!.minus(presenter.voucher!!.summ.toDouble())
            else presenter.summLimit!!
        // With NO_LIMIT the count is used as is; otherwise an existing voucher's count is
        // subtracted, for example 5 minus 3 gives 2.
        val ridesLimit =
            if (presenter.voucher != null && presenter.ridesLimit != TaxiRideLimit.NO_LIMIT)
                presenter.ridesLimit.count.minus(presenter.voucher!!.ridesLimit.count)
            else presenter.ridesLimit.count
        // A negative result, such as 5 minus 7, skips the request and shows the ride-limit error
        // instead.
        if (ridesLimit >= 0) {
            // startDate and endDate must be set, because a null date throws NullPointerException,
            // and the selected items are cast unchecked to TaxiFare.
            presenter.setVoucherUseCase.value
                .invoke(
                    SetTaxiVoucherUseCase.TaxiVoucherRequestParams(
                        tripId = presenter.voucherIdB,
                        classes = presenter.selectedItems.toList() as List<TaxiFare>,
                        dateFrom = presenter.startDate!!,
                        dateTo = presenter.endDate!!,
                        summ = BigDecimal(summLimit),
                        userId = presenter.voucherIdA,
                        ridesLimit = ridesLimit,
                        voucherId = presenter.voucher?.voucherId
                    )
                )
                .let { result ->
                    when (result) {
                        is Either.Left -> {
                            presenter.sendPhoneNumber(
                                presenter.errorReporter.value
                                    .awaitErrorMessage(result.left, "setTaxiVoucherUseCase")
                            )
                        }
                        is Either.Right -> {
                            presenter.closeScreen()
                        }
                    }
                }
        } else {
            presenter.sendPhoneNumber(ViewUtils.getString(R.string.service_ride_limit_error))
        }
    }
}
