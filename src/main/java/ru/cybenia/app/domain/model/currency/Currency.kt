/*
 * Describes a currency by id, letter code, numeric ISO code, symbol and display name, and can
 * build the Russian ruble.
 */
package ru.cybenia.app.domain.model.currency

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Currency(
    val id: Int,
    val code: String,
    val iso: Int,
    val symbol: String,
    val name: String,
) : Parcelable {

    companion object {
        /**
         * Returns a fresh instance on each call, with every value fixed in code rather than looked
         * up.
         */
        fun generateRussianCurrency() =
            Currency(
                id = 1,
                code = "RUB",
                iso = 643,
                symbol = "₽",
                name = "Российский рубль",
            )
    }
}
