/*
 * Holds one terminal record that Gson reads from flat JSON, binding each property to a snake_case
 * key and grouping terminal, airport, country and city fields together.
 */
package ru.cybenia.app.data.network.model.response.payload.variant

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON gives null rather than a parse
 * failure.
 */
data class TerminalPayload(
    @SerializedName("terminal_id"        ) val terminalId     : Long?,
    @SerializedName("terminal_name"      ) val terminalName   : String?,
    @SerializedName("airport_id"         ) val airportId      : Long?,
    @SerializedName("airport_code_iata"  ) val airportCodeIATA: String?,
    @SerializedName("airport_latitude"   ) val latitude       : Float?,
    @SerializedName("airport_longitude"  ) val longitude      : Float?,
    @SerializedName("airport_name"       ) val airportName    : String?,
    @SerializedName("country_name"       ) val countryName    : String?,
    @SerializedName("country_code"       ) val countryCode    : String?,
    @SerializedName("city_name"          ) val cityName       : String?
)
