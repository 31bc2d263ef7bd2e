/*
 * Models a setAnalyticMass call carrying one user's analytic values as a list. It does not extend
 * BaseRequest, so method and id are plain fields here, and Gson SerializedName gives the nested
 * payload snake_case keys.
 */
package ru.cybenia.app.data.network.model.request.user

import base.RequestParams
import com.google.gson.annotations.SerializedName

data class SetAnalyticMassRequest(
    val params: Params
) {
    val method: String = "setAnalyticMass"

    data class Params(
        override val sessionId: String,
        val userId: Long,
        val analytics: Payload
    ) : RequestParams {
        data class Payload(
            @SerializedName("useranalytic")
            val userAnalytic: List<UserAnalyticPayload>
        )

        /**
         * Each entry carries its own user_id alongside Params.userId.
         */
        data class UserAnalyticPayload(
            @SerializedName("user_id")
            val userId: Long,
            @SerializedName("analytic_id")
            val analyticId: Long,
            @SerializedName("user_analytic_value")
            val value: String
        )
    }

    val id: String = "setAnalyticMass"
}
