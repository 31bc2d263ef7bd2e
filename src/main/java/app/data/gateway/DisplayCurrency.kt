package app.data.gateway

import app.api.ApiService
import app.mapper.ResponseMappers
import org.koin.core.context.GlobalContext
import prefs.PrefsWrapper
import ru.cybenia.app.data.network.model.request.currency.CurrencyRequest
import ru.cybenia.app.domain.model.currency.Currency

/**
 * The "currency" preference holds the symbol the screens put beside sums (RepositoryLabelProvider, defaultCurrency()).
 * At log-in it becomes the user's own currency: the profile names it by id and code, the currency list gives its
 * symbol. A failed list keeps what is stored (roubles while nothing is).
 */
internal suspend fun ApiService.storeUserCurrency(prefs: PrefsWrapper, currency: Currency?, sessionId: String) {
    val list = runCatching { ResponseMappers.currencyListMapper(getCurrency(CurrencyRequest(CurrencyRequest.Params(sessionId = sessionId)))) }
        .getOrDefault(emptyList())
    list.firstOrNull { it.id == currency?.id || it.code == currency?.code }?.let { storeDisplayCurrency(it, prefs) }
}

/** Stores the currency the user shows sums in (log-in, or the one chosen in the settings). */
fun storeDisplayCurrency(currency: Currency, prefs: PrefsWrapper = GlobalContext.get().get()) {
    if (currency.symbol.isNotEmpty()) prefs.defaultCurrency().set(currency.symbol)
}
