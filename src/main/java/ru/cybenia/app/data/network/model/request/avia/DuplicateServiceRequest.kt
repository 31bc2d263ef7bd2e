/*
 * Request body for the checkServiceDuplicates call, carrying start dates, user ids, session and a
 * numeric type.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.RequestParams

data class DuplicateServiceRequest(
    val params: Params
) {

    val method: String = "checkServiceDuplicates"

    val id: String = "checkServiceDuplicates"

    data class Params(
        val startDates: Date,
        val userIds: UserId,
        override val sessionId: String,
        val type: Int
    ) : RequestParams

    /**
     * Each list is wrapped in an object, so the JSON looks like {"string": [...]} and {"int":
     * [...]}.
     */
    data class Date(
        val string: List<String>
    )

    data class UserId(
        val int: List<Int>
    )
}
