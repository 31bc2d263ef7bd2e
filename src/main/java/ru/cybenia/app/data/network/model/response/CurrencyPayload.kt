/*
 * Maps one currency's JSON keys onto shorter Kotlin property names through Gson's SerializedName,
 * so renaming a property leaves the JSON key it reads unchanged.
 */
package ru.cybenia.app.data.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a key the reply left out.
 */
data class CurrencyPayload(
    @SerializedName("currency_id")
    val id : Int?,
    @SerializedName("currency_code")
    val code : String?,
    @SerializedName("currency_iso")
    val iso : String?,
    @SerializedName("currency_symbol")
    val symbol : String?,
    @SerializedName("locale_name")
    val localeName : String?,
    @SerializedName("currency_banner_code")
    val bannerCode : String?,
    @SerializedName("currency_names_name")
    val currencyName : String?
)
