/*
 * Turns a nullable details payload from the service detail response into a fully populated
 * AlraBexServiceDetails, so callers never see nulls. A null payload is accepted and yields an
 * object of empty strings, false flags, a zero and empty lists. Each field is read on its own
 * through safe calls, so a missing field only affects its own default.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.AlraBexServiceDetailResponse
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails

/**
 * The object is a function type, so it can be called directly or passed to map. Some defaults
 * differ: isAvailableByQrCode falls back to 0 rather than false, and drivingMap and
 * optionCategories fall back to empty lists. An absent value therefore cannot be told apart from
 * an explicit zero or empty list.
 */
object AlraBexDetailsMapper : (AlraBexServiceDetailResponse.Result.AlraBexDetailsPayload?) -> AlraBexServiceDetails {
    /**
     * A photo without a url becomes an empty string instead of being dropped, so the photo list
     * keeps the payload's size and order. Each option category goes through
     * AlraBexOptionCategoryMapper.
     */
    override fun invoke(response: AlraBexServiceDetailResponse.Result.AlraBexDetailsPayload?): AlraBexServiceDetails = AlraBexServiceDetails(
        name = response?.name.orEmpty(),
        openingHours = response?.openingHours.orEmpty(),
        hoursToStay = response?.hoursToStay.orEmpty(),
        description = response?.description.orEmpty(),
        detailedDescription = response?.detailedDescription.orEmpty(),
        specialConditions = response?.specialConditions.orEmpty(),
        importantInformation = response?.importantInformation.orEmpty(),
        hasTaxRefund = response?.hasTaxRefund ?: false,
        hasSmokingAreas = response?.hasSmokingAreas ?: false,
        hasAnimalsAllowed = response?.hasAnimalsAllowed ?: false,
        hasDisabledAccess = response?.hasDisabledAccess ?: false,
        interiorPhotos = response?.interiorPhotos?.map { it.url.orEmpty() } ?: emptyList(),
        hasUrgentTariff = response?.hasUrgentTariff ?: false,
        cancellationDescription = response?.cancellationDescription.orEmpty(),
        tariffsForChildren = response?.tariffsForChildren.orEmpty(),
        howToGetByCar = response?.howToGetByCar.orEmpty(),
        personaAeroFullDescription = response?.personaAeroFullDescription.orEmpty(),
        personaAeroHoursToStay = response?.personaAeroHoursToStay.orEmpty(),
        multiplicityOfPasses = response?.multiplicityOfPasses.orEmpty(),
        drivingMap = response?.drivingMap ?: emptyList(),
        isAvailableByQrCode = response?.isAvailableByQrCode ?: 0,
        locationArea = response?.locationArea.orEmpty(),
        location = response?.location.orEmpty(),
        howToFind = response?.howToFind.orEmpty(),
        locationMap = response?.locationMap.orEmpty(),
        optionCategories = response?.optionCategories?.map { AlraBexOptionCategoryMapper(it) } ?: emptyList(),
    )
}
