/*
 * Describes the user-profile API reply for Gson mapping. UserProfileResponse pairs an id with a
 * nullable Result and an optional ApiError, as ApiResponse requires. Result adds user, company,
 * restriction, contact and analytics payloads to the status, locale and currency fields of
 * ApiResult.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload
import ru.cybenia.app.data.network.model.response.payload.UserAdditionalContactsPayload
import ru.cybenia.app.data.network.model.response.payload.UserPayload

/**
 * The error parameter defaults to null, so code that builds a response without naming one gets no
 * error.
 */
data class UserProfileResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiError? = null
) : ApiResponse {


    /**
     * Property names match the JSON keys unchanged, including snake_case ones such as error_code.
     * Only alleVo and userAdditionalContacts are nullable, and the latter defaults to an empty
     * list when built in Kotlin.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val user: UserPayload,
        val companyData: CompanyPayload,
        val alleVo: List<AlleVoRestrictionPayload>?,
        val companiesNumberInUserTree: Int,
        val userAdditionalContacts: List<UserAdditionalContactsPayload>? = listOf(),
        val analytics: List<CompanyAnalyticPayload>,
    ) : ApiResult {

        data class CompanyAnalyticPayload(
            @SerializedName("analytic_id") val id: Long?,
            @SerializedName("analytic_active") val active: Boolean?,
            @SerializedName("analytic_name") val name: String?,
            @SerializedName("analytic_description") val description: String?,
            @SerializedName("analytic_required") val required: Boolean?,
            @SerializedName("analytic_default_values") val defaultValues: String?,
            @SerializedName("analytic_unit") val unit: String?,
            @SerializedName("analytic_value_type") val valueType: String?,
            @SerializedName("analytic_cant_delete") val cantDelete: Int?,
            @SerializedName("analytic_mark_to_delete") val markToDelete: Int?,
            @SerializedName("user_analytic_value") val value: String?,
            @SerializedName("analytic_company_id") val companyId: Long?,
            @SerializedName("user_id") val userId: Long?,
            @SerializedName("user_analytic_value_id") val userAnalyticValueId: Long?,

            )
    }
}
