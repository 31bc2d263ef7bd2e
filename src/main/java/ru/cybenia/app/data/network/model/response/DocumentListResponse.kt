/*
 * Holds the shape of a document-list API reply, filled in by Gson: an envelope with an id and
 * either a result or an error, a result carrying status and locale fields plus the documents, and
 * one payload per document.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Both result and error are nullable, so callers must check which one arrived before reading
 * documents.
 */
data class DocumentListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val documents: List<Payload>?
    ) : ApiResponse.ApiResult

    /**
     * Every field is nullable, so a key missing from the JSON arrives as null rather than failing
     * the parse; isActive is an Int flag, not a Boolean.
     */
    data class Payload (
    @SerializedName("document_id") val documentId: Long?,
    @SerializedName("document_user_id") val userId: Long?,
    @SerializedName("document_type") val documentType: String?,
    @SerializedName("document_no") val number: String?,
    @SerializedName("document_first_name") val firstName: String?,
    @SerializedName("document_middle_name") val middleName: String?,
    @SerializedName("document_last_name") val lastName: String?,
    @SerializedName("document_add_date") val addDate: String?,
    @SerializedName("document_date_of_expiry") val expirationDate: String?,
    @SerializedName("document_date_of_issue") val issueDate: String?,
    @SerializedName("document_issued_by") val issuedBy: String?,
    @SerializedName("document_active") val isActive: Int?,
    @SerializedName("document_country_id") val countryId: Int?)
}
