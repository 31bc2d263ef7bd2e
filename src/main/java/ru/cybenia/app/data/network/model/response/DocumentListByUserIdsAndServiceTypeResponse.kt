/*
 * Models a JSON reply that carries documents for a set of users, deserialized with Gson: the outer
 * response wraps an optional Result, whose userDocuments list holds one payload per document. The
 * response and its Result plug into the shared ApiResponse and ApiResult contracts.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Result is nullable, so callers must handle a reply that carries only error; error's default of
 * null keeps it optional when the class is built in code.
 */
data class DocumentListByUserIdsAndServiceTypeResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val userDocuments: List<DocumentByUserIdsAndServicePayload>
    ) : ApiResponse.ApiResult {
        /**
         * Every field is nullable, so a key missing from the JSON yields null rather than failing;
         * isActive is read as a number, unlike the Boolean flags.
         */
        data class DocumentByUserIdsAndServicePayload(
            @SerializedName("username_from_document")
            val usernameFromDocument: Boolean?,
            @SerializedName("status")
            val status: Boolean?,
            @SerializedName("warning")
            val warning: String?,
            @SerializedName("document_id")
            val documentId: Long?,
            @SerializedName("document_user_id")
            val userId: Long?,
            @SerializedName("document_parent_id")
            val parentId: Long?,
            @SerializedName("document_active")
            val isActive: Int?,
            @SerializedName("document_type")
            val documentType: String?,
            @SerializedName("document_no")
            val documentNumber: String?,
            @SerializedName("document_date_of_expiry")
            val dateOfExpiry: String?,
            @SerializedName("document_country")
            val country: String?,
            @SerializedName("document_add_date")
            val date: String?,
            @SerializedName("document_date_of_issue")
            val dateOfIssue: String?,
            @SerializedName("document_issued_by")
            val issuedBy: String?,
            @SerializedName("document_first_name")
            val firstName: String?,
            @SerializedName("document_last_name")
            val lastName: String?,
            @SerializedName("document_has_term")
            val hasTerm: Boolean?,
            @SerializedName("document_middle_name")
            val middleName: String?,
            @SerializedName("document_country_id")
            val countryId: Long?,
            @SerializedName("document_mark_to_delete")
            val markToDelete: Boolean?,
            @SerializedName("document_is_checked")
            val isChecked: Boolean?,
        )
    }
}
