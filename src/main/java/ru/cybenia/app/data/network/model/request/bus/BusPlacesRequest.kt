/*
 * Request body for "getPlaces" with session, company and variant ids; id and method are separate
 * literals holding the same text.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams

data class BusPlacesRequest(
    val params: Params
) {

    val id: String = "getPlaces"

    val method: String = "getPlaces"

    data class Params(
        override val sessionId: String,

        val companyId: Long,

        val variantId: String
    ) : RequestParams

}
