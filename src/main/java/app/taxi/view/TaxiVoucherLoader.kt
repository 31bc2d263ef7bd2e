/*
 * Loads trip details through the presenter's lazily held service, keyed by lastUpdateA, and fills
 * the voucher list screen. On success it stores the trip's passengers and taxi vouchers on the
 * presenter, hides progress and populates the passenger view with the current preference value. On
 * failure it shows the error message. invoke ignores its scope.
 */
package app.taxi.view

import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherListPresenter

class TaxiVoucherLoader(private val presenter: TaxiVoucherListPresenter, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        presenter.viewState.showProgress()
        presenter.passengerServiceLazy.value.invoke(presenter.lastUpdateA)
            .let {
                when (it) {
                    is Either.Left -> {
                        presenter.showMessage(
                            presenter.errorReporterLazy.value.awaitErrorMessage(
                                it.left as Throwable,
                                "getTripDetailsUseCase"
                            )
                        )
                    }
                    is Either.Right -> {
                        // Passengers must be stored on the presenter first, because
                        // populatePassengers below reads them back from there.
                        presenter.passengers = (it.right as Trip).passengers
                        val vouchers = (it.right as Trip).taxiVoucherList
                        presenter.viewState.hideProgress()
                        presenter.vouchers = vouchers
                        presenter.viewState.populatePassengers(
                            presenter.passengers,
                            presenter.settingsLazy.value.getPreference().get()
                        )
                    }
                }
            }
    }
}
