/*
 * Describes one trip variant that Gson parses from JSON with capitalized keys, with its seat
 * classes nested as a list of VariantClass objects.
 */
package ru.cybenia.app.data.network.model.response.payload.variant

import com.google.gson.annotations.SerializedName

/**
 * variantId and isInternationalTrip carry no annotation, so Gson matches them to JSON keys spelled
 * exactly like the property names; remoteCheckInAvailable arrives as a JSON number, while
 * twoStorey arrives as a JSON boolean.
 */
data class TorraVanPayload(
        val variantId: Long,
        @SerializedName("Brand") val brand: String,
        @SerializedName("Category") val category: String,
        @SerializedName("From") val from: String,
        @SerializedName("To") val to: String,
        @SerializedName("ArrivalAt") val arrivalAt: String,
        @SerializedName("DepartureAt") val departureAt: String,
        @SerializedName("Code") val code: String,
        @SerializedName("Code2") val code2: String,
        @SerializedName("Distance") val distance: Int,
        @SerializedName("RemoteCheckInAvailable") val remoteCheckInAvailable: Int,
        @SerializedName("TimeInWay") val timeInWay: Long,
        @SerializedName("Classes") val classes: List<VariantClass>,
        @SerializedName("Carrier") val carrier: String,
        @SerializedName("TwoStorey") val twoStorey: Boolean,
        val isInternationalTrip: Boolean
) {
    /**
     * One entry of the Classes array, holding a class type with its price, maximum price and total
     * place count.
     */
    data class VariantClass(
            @SerializedName("Type") val type: String,
            @SerializedName("Price") val price: Double,
            @SerializedName("MaxPrice") val maxPrice: Double,
            @SerializedName("TotalPlaces") val totalPlaces: Int,
            @SerializedName("ClassTypeId") val classTypeId: String
    )
}
