/*
 * Models the JSON reply to a service-detail request as nested data classes for Gson, with no logic
 * of their own. The outer response carries an id plus a result and an error, both nullable,
 * through the ApiResponse contract. The result adds status, locale and currency fields and an
 * optional info payload. That payload nests lists of interior photos and option categories, and
 * each category holds its own options.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Both result and error are nullable, so readers must check which one the reply filled in.
 */
data class AlraBexServiceDetailResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.Error?,
) : ApiResponse {
    /**
     * The boolean result and the error string come from ApiResult; error_code sits beside them as
     * a separate string.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val info: AlraBexDetailsPayload?,
    ) : ApiResponse.ApiResult {

        /**
         * Every field is nullable, so a key missing from the JSON leaves that field null.
         * howToFind reads the JSON key "howtoFind". Gson fills drivingMap and locationMap with
         * untyped elements, so callers must cast them.
         */
        data class AlraBexDetailsPayload(
            val name: String?,
            val openingHours: String?,
            val hoursToStay: String?,
            val description: String?,
            val detailedDescription: String?,
            val specialConditions: String?,
            val importantInformation: String?,
            val hasTaxRefund: Boolean?,
            val hasSmokingAreas: Boolean?,
            val hasAnimalsAllowed: Boolean?,
            val hasDisabledAccess: Boolean?,
            val interiorPhotos: List<InteriorPhotoPayload>?,
            val hasUrgentTariff: Boolean?,
            val cancellationDescription: String?,
            val tariffsForChildren: String?,
            val howToGetByCar: String?,
            val personaAeroFullDescription: String?,
            val personaAeroHoursToStay: String?,
            val multiplicityOfPasses: String?,
            val drivingMap: List<Any>?,
            val isAvailableByQrCode: Int?,
            val locationArea: String?,
            val location: String?,
            @SerializedName("howtoFind")
            val howToFind: String?,
            val locationMap: List<Any>?,
            val optionCategories: List<OptionCategoryPayload>?,
        )

        data class InteriorPhotoPayload(
            val id: String?,
            val type: String?,
            val main: String?,
            val thumb: String?,
            val url: String?,
            val sort: Int?,
            val alrRu: String?,
            val alrEn: String?,
            val thumbNail: String?,
        )

        /**
         * A category's options list may be null as well as empty.
         */
        data class OptionCategoryPayload(
            val name: String?,
            val type: String?,
            val priority: Int?,
            val description: String?,
            val detailedDescription: String?,
            val isImportant: Boolean?,
            val options: List<OptionPayload>?,
        )

        data class OptionPayload(
            val name: String?,
            val availability: Int?,
            val priority: Int?,
            val description: String?,
            val detailedDescription: String?,
            val isImportant: Boolean?,
        )
    }
}
