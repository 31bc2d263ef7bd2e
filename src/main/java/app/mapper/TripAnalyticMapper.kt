/*
 * Copies an order analytic payload into a TripAnalytic field by field, with the payload's orderId
 * becoming tripId; no defaults or conversions are applied.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.payload.OrderAnalyticPayload
import ru.cybenia.app.domain.model.analytics.TripAnalytic

object TripAnalyticMapper : (OrderAnalyticPayload) -> TripAnalytic {
    override fun invoke(payload: OrderAnalyticPayload): TripAnalytic {
        return TripAnalytic(
            id = payload.id,
            tripId = payload.orderId,
            name = payload.name,
            value = payload.value
        )
    }
}
