/*
 * Deletes the presenter's current taxi voucher: it shows progress, sends voucherIdB and the
 * voucher's own id to the delete use case, then closes the screen on success or passes the error
 * text to sendPhoneNumber.
 */
package app.taxi.view

import app.trip.DeleteTaxiVoucherUseCase
import either.Either
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter

class TaxiVoucherDeleter(private val presenter: TaxiVoucherPresenter) {

    suspend fun delete() {
        presenter.viewState.showProgress()
        // presenter.voucher must be set here, because the !! throws NullPointerException when it
        // is null.
        presenter.deleteVoucherUseCase.value.invoke(
            DeleteTaxiVoucherUseCase.DeleteTaxiVoucherRequestParams(
                presenter.voucherIdB,
                presenter.voucher!!.voucherId
            )
        ).let { result ->
            when (result) {
                is Either.Left -> {
                    presenter.sendPhoneNumber(
                        presenter.errorReporter.value
                            .awaitErrorMessage(result.left, "deleteTaxiVoucherUseCase")
                    )
                }
                is Either.Right -> {
                    presenter.closeScreen()
                }
            }
        }
    }
}
