/*
 * Holds the details of one service as immutable values: text fields, yes/no feature flags, photo
 * lists, map data and a tree of option categories. Each OptionCategory owns its list of Option
 * entries. No logic runs here beyond what Kotlin data classes generate, such as equality and copy.
 */
package ru.cybenia.app.domain.model.variant.alrabex

/**
 * Every field is required and non-null, so whatever builds this must supply empty strings or lists
 * when data is absent. isAvailableByQrCode is an Int, not a Boolean. The drivingMap and
 * locationMap elements are untyped, so readers must cast them.
 */
data class AlraBexServiceDetails(
    val name: String,
    val openingHours: String,
    val hoursToStay: String,
    val description: String,
    val detailedDescription: String,
    val specialConditions: String,
    val importantInformation: String,
    val hasTaxRefund: Boolean,
    val hasSmokingAreas: Boolean,
    val hasAnimalsAllowed: Boolean,
    val hasDisabledAccess: Boolean,
    val interiorPhotos: List<String>,
    val hasUrgentTariff: Boolean,
    val cancellationDescription: String,
    val tariffsForChildren: String,
    val howToGetByCar: String,
    val personaAeroFullDescription: String,
    val personaAeroHoursToStay: String,
    val multiplicityOfPasses: String,
    val drivingMap: List<Any>,
    val isAvailableByQrCode: Int,
    val locationArea: String,
    val location: String,
    val howToFind: String,
    val locationMap: List<Any>,
    val optionCategories: List<OptionCategory>
) {
    /**
     * Categories carry a priority, but this type does not sort by it.
     */
    data class OptionCategory(
        val name: String,
        val type: String,
        val priority: Int,
        val description: String,
        val detailedDescription: String,
        val isImportant: Boolean,
        val options: List<Option>
    )

    /**
     * availability is an Int, not a flag.
     */
    data class Option(
        val name: String,
        val availability: Int,
        val priority: Int,
        val description: String,
        val detailedDescription: String,
        val isImportant: Boolean
    )
}
