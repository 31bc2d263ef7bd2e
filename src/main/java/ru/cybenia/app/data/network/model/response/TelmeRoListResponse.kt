/*
 * Models a reply whose nullable Result lists Payload records under cards. Gson maps each prefixed
 * snake_case JSON key onto a shorter camelCase property via SerializedName, and the result and
 * error fields come from ApiResponse.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Declared as a plain class, unlike its nested types, so it gets no generated equals, hashCode,
 * toString or copy.
 */
class TelmeRoListResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * isActive is typed Int, not Boolean, so callers must interpret its number themselves.
     */
    data class Payload(
            @SerializedName(value = "bonus_card_id")
            val bonusCardId: Long,
            @SerializedName(value = "bonus_card_user_id")
            val bonusCardUserId: Long,
            @SerializedName(value = "bonus_card_aircompany_id")
            val airCompanyId: Long,
            @SerializedName(value = "bonus_card_aircompany_name")
            val airCompanyName: String,
            @SerializedName(value = "bonus_card_aircompany_code")
            val airCompanyCode: String,
            @SerializedName(value = "bonus_card_num")
            val bonusCardNumber: String,
            @SerializedName(value = "bonus_card_active")
            val isActive: Int
    )

    /**
     * error_code and cards are fields beyond the ApiResult contract, since neither carries
     * override.
     */
    data class Result(
            override val result: Boolean,
            override val error: String,
            override val locale: String,
            override val currency_code: String,
            val error_code: String,
            val cards: List<Payload>
    ) : ApiResponse.ApiResult

}
