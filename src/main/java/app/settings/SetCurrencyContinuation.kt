/*
 * Saves a newly chosen display currency through the set-currency use case, which receives only the
 * currency's code. On success the presenter's current currency is taken from selectedCurrency, the
 * currency is stored for display, a currency signal goes out on the event bus and the view is
 * told. On failure the view is rolled back and the error is handled.
 */
package app.settings

import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.presentation.settings.SettingsPresenter

class SetCurrencyContinuation (
    private val presenter: SettingsPresenter,
    private val currency: Currency,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result = presenter.setCurrencyUseCase.value.invoke(currency.code)
        when (result) {
            is Either.Left -> {
                val l = result.error
                // Restores the previous currency only when presenter.currency is set.
                presenter.currency?.let { presenter.viewState.returnPreviousCurrency(it) }
            }
            is Either.Right -> {
                val p = result.value
                // This reads selectedCurrency before it is set to null below, so these two
                // assignments must keep their order.
                presenter.currency = presenter.selectedCurrency
                // This stores the currency passed to the constructor, not selectedCurrency.
                app.data.gateway.storeDisplayCurrency(currency)
                // The trips pages load their sums again in the saved currency.
                (presenter.eventBus.value as app.events.EventBus).publish(app.module.SearchParam.CurrencySignal())
                presenter.selectedCurrency = null
                presenter.viewState.onCurrencySet()
            }
        }
        when (result) {
            is Either.Left -> {
                val failure: Throwable = result.error
                SettingsPresenter.handleError(presenter, failure)
            }
            is Either.Right -> {
                val p = result.value
            }
        }
    }
}
