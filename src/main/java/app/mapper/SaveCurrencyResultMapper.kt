/*
 * Reduces a currency save response to its success flag, taking a missing result or flag as false.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.SaveCurrencyResponse

object SaveCurrencyResultMapper :
    (SaveCurrencyResponse) -> Boolean {
    override fun invoke(data: SaveCurrencyResponse): Boolean {
        return data.result?.result ?: false
    }
}
