/*
 * Holds one additional contact of a user as Gson reads it from a JSON response, mapping the
 * server's snake_case keys onto Kotlin properties.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null; phone
 * country codes and the formatted phone sit beside the raw contact value.
 */
data class UserAdditionalContactsPayload(
    @SerializedName("user_additional_contact_type")
    val contactType: Int?,
    @SerializedName("user_additional_contact_value")
    val contactValue: String?,
    @SerializedName("user_additional_contact_id")
    val contactId: Int?,
    @SerializedName("user_additional_contact_phone_country_code")
    val phoneCountryCode: String?,
    @SerializedName("user_additional_contact_phone_country_calling_code")
    val phoneCountryCallingCode: String?,
    @SerializedName("user_additional_contact_formatted_phone")
    val phoneFormatted: String?
)
