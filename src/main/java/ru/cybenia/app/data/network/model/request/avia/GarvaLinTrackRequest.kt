/*
 * Models a getServicesTrack call, used as both id and method, whose params pair the session with
 * filters.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.RequestParams

import ru.cybenia.app.data.network.model.request.CompanyIdsPayload

data class GarvaLinTrackRequest(val params: Params) {

    val method = "getServicesTrack"

    val id = "getServicesTrack"

    data class Params(
            override val sessionId: String,
            val filters: GarvaLinTrackFilters
    ) : RequestParams

    /**
     * Filters by company ids, a date string and one service id.
     */
    data class GarvaLinTrackFilters(
            val companyIds: CompanyIdsPayload,
            val date: String,
            val serviceId: Long
    )
}
