/*
 * Describes one country mapped by Gson from snake_case JSON keys, with its codes, both name
 * spellings, a description and a name chosen by language.
 */
package ru.cybenia.app.data.network.model.response

import com.google.gson.annotations.SerializedName
import locale.LocaleProvider

/**
 * The name getter asks LocaleProvider for the language on every read, so the value follows later
 * language changes.
 */
data class CountryPayload(
    @SerializedName("country_id")
    val countryId: Long,
    @SerializedName("country_code")
    val code: String,
    @SerializedName("country_code_iso3")
    val isoCode: String,
    @SerializedName("country_name_ru")
    val nameCyrillic: String,
    @SerializedName("country_name_en")
    val nameLatin: String,
    @SerializedName("country_descr")
    val description: String
) {
    // Russian UI language shows the Cyrillic name, any other the Latin one
    val name: String
        get() = if (LocaleProvider.getLanguage() == "ru") nameCyrillic else nameLatin
}
