/*
 * Loads the settings screen in two steps: first the currency list, then the user profile, and both
 * are stored on the presenter before the view is filled. If the currency list fails, the error
 * goes to the presenter's shared handler and loading stops there. If the profile fails, the error
 * goes to the notification error handler with a retry that calls presenter.loadData() again. The
 * scope-taking invoke lets the class run as a coroutine block and only forwards to the
 * parameterless one.
 */
package app.settings

import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.presentation.settings.SettingsPresenter

class LoadDataContinuation (
    private val presenter: SettingsPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (val result = presenter.loadCurrenciesUseCase.value.invoke()) {
            is Either.Left -> SettingsPresenter.handleError(presenter, result.error)
            is Either.Right -> {
                val currencies = result.value
                presenter.currencies = currencies

                when (val result1 = presenter.getUserProfileUseCase.value.invoke(null)) {
                    is Either.Left -> {
                        val l = result1.error
                        presenter.notificationErrorHandler.value
                            .handleError(l, "getUserProfileUseCase", { presenter.loadData() })
                        presenter.viewState.hideProgress()
                    }
                    is Either.Right -> {
                        val p = result1.value
                        presenter.userProfile = p
                        var currencyN: Currency? = null
                        for (currency in presenter.currencies) {
                            val c = currency
                            // The first currency whose id equals the profile's currency id wins.
                            // With no profile currency or no match, currencyN stays null and
                            // presenter.currency is cleared.
                            if (p.currency?.let { c.id == it.id } == true) { currencyN = c; break }
                        }
                        presenter.currency = currencyN
                        presenter.viewState.populateData(p)
                        presenter.viewState.hideProgress()
                    }
                }
            }
        }
    }
}
