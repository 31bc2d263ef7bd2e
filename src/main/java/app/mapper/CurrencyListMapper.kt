/*
 * Flattens a currency response into a list of Currency objects. An absent result or an absent
 * currency list gives an empty list.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.CurrencyResponse
import ru.cybenia.app.domain.model.currency.Currency

object CurrencyListMapper : (CurrencyResponse) -> List<Currency> {
    /**
     * iso arrives as text and is parsed to Int, so a missing or non-numeric value such as "A1"
     * becomes 0, as does a missing id.
     */
    override fun invoke(response: CurrencyResponse): List<Currency> =
        response.result?.currencies.orEmpty()
            .map { currency ->
                Currency(
                    id = currency.id ?: 0,
                    code = currency.code.orEmpty(),
                    iso = currency.iso?.toIntOrNull() ?: 0,
                    symbol = currency.symbol.orEmpty(),
                    name = currency.currencyName.orEmpty()
                )
            }
}
