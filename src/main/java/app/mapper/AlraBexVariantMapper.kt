/*
 * Turns one network variant payload into a domain AlraBexVariant. Null fields get defaults: empty
 * strings, zero cost, false, and enum lookups keyed by an empty string.
 */
package app.mapper

import app.flow.isOne
import app.flow.roundToTwoDecimals
import java.math.BigDecimal
import ru.cybenia.app.data.network.model.response.AlraBexVariantsResponse
import ru.cybenia.app.domain.model.variant.alrabex.FlightType
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant

object AlraBexVariantMapper: (AlraBexVariantsResponse.AlraBexVariantPayload) -> AlraBexVariant {
    override fun invoke(payload: AlraBexVariantsResponse.AlraBexVariantPayload): AlraBexVariant {
        val variantId = payload.variantId ?: ""
        // Terminal and category are built from the whole payload by their own mappers.
        val terminal = AlraBexTerminalMapper(payload)
        val name = payload.name ?: ""
        val airportName = payload.airportName ?: ""
        val flightTypeName = payload.flightTypeName ?: ""
        val cost = payload.cost?.roundToTwoDecimals() ?: BigDecimal.ZERO
        val priceDependsOnPassenger = payload.priceDependsOnPassenger ?: false
        val flightType = FlightType[payload.flightType.orEmpty()]
        val category = AlraBexCategoryMapper(payload)
        val direction = AlraBexVariant.Direction[payload.direction.orEmpty()]
        val requiresTicketClass = payload.requiresTicketClass.isOne()

        // A null list becomes empty and a null url becomes an empty string, so photos with urls
        // "a" and null map to ["a", ""].
        val photos = payload.photos?.map { photo -> photo.url ?: "" }.orEmpty()

        // The arguments are positional, so this order must match AlraBexVariant's constructor;
        // photos comes seventh, after cost.
        return AlraBexVariant(variantId, terminal, name, airportName, flightTypeName, cost, photos,
                priceDependsOnPassenger, flightType, category, direction, requiresTicketClass)
    }
}
