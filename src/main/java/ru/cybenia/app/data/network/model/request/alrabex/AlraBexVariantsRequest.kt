/*
 * Describes the search request; params hold session, company, airport, order, date, passengers and
 * an optional direction.
 */
package ru.cybenia.app.data.network.model.request.alrabex

import base.RequestParams

data class AlraBexVariantsRequest(
    val params: Params
) {
    /**
     * Body property, so equals and copy ignore it.
     */
    val method = "search"
    val id ="search"
    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val airportId: Long,
        val orderId: Long,
        val direction: String = "",
        val date: String,
        val passengers: AlraBexPassenger
    ): RequestParams
}
