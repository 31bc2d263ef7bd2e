/*
 * Gson-mapped data classes that hold the JSON reply for a list of dialogs. DialogListResponse
 * carries an id plus either a Result or an ApiError, following the ApiResponse contract. Result
 * holds paging fields and the list of MessageGroup entries. Each MessageGroup embeds its
 * LastMessage and an optional LastMessageHighlight. @SerializedName maps snake_case JSON keys to
 * camelCase properties; a property without it is matched by its own name.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult
import com.google.gson.annotations.SerializedName

/**
 * Both result and error are nullable, and the type does not enforce that exactly one is set, so
 * callers must null-check each before use.
 */
data class DialogListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiError?
) : ApiResponse {

    /**
     * The overridden status fields (result, error, locale, currency_code) are declared non-null,
     * while error_code, limit, hasMore and messageGroups are nullable extras. error_code and limit
     * have no annotation, so Gson reads the keys "error_code" and "limit" literally. messageGroups
     * is null when "message_groups" is absent, which is different from an empty page.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val limit: Int?,
        @SerializedName("has_more")
        val hasMore: Boolean?,
        @SerializedName("message_groups")
        val messageGroups: List<MessageGroup>?
    ) : ApiResult
    /**
     * Id types are mixed: messageGroupId is Long here but Int in LastMessage, so matching the two
     * needs a conversion. Timestamps stay raw strings with no parsing.
     */
    data class MessageGroup(
        @SerializedName("message_group_id")
        val messageGroupId: Long?,
        @SerializedName("closed_by_first_name")
        val closedByFirstName: String?,
        @SerializedName("closed_by_last_name")
        val closedByLastName: String?,
        @SerializedName("closed_by_middle_name")
        val closedByMiddleName: String?,
        @SerializedName("company_name")
        val companyName: String?,
        @SerializedName("has_unread")
        val hasUnread: Boolean?,
        @SerializedName("last_message")
        val lastMessage: LastMessage?,
        @SerializedName("last_message_highlight")
        val lastMessageHighlight: LastMessageHighlight?,
        @SerializedName("message_group_author_id")
        val messageGroupAuthorId: Long?,
        @SerializedName("message_group_client_company_id")
        val messageGroupClientCompanyId: Long?,
        @SerializedName("message_group_closed_by_id")
        val messageGroupClosedById: Int?,
        @SerializedName("message_group_created_at")
        val messageGroupCreatedAt: String?,
        @SerializedName("message_group_last_message_id")
        val messageGroupLastMessageId: Int?,
        @SerializedName("message_group_last_message_role")
        val messageGroupLastMessageRole: Int?,
        @SerializedName("message_group_link_id")
        val messageGroupLinkId: Long?,
        @SerializedName("message_group_link_type")
        val messageGroupLinkType: String?,
        @SerializedName("message_group_mark_to_delete")
        val messageGroupMarkToDelete: Int?,
        @SerializedName("message_group_name")
        val messageGroupName: String?,
        @SerializedName("message_group_status")
        val messageGroupStatus: Int?,
        @SerializedName("message_group_type")
        val messageGroupType: String?,
        @SerializedName("message_group_updated_at")
        val messageGroupUpdatedAt: String?,
        @SerializedName("origin_updated_at")
        val originUpdatedAt: String?
    )
    /**
     * All fields are nullable. The author's name is split into first, last and middle parts, and
     * the role is kept as a bare Int.
     */
    data class LastMessage(
        @SerializedName("company_id")
        val companyId: Int?,
        @SerializedName("company_name")
        val companyName: String?,
        @SerializedName("message_author_id")
        val messageAuthorId: Int?,
        @SerializedName("message_author_role")
        val messageAuthorRole: Int?,
        @SerializedName("message_created_at")
        val messageCreatedAt: String?,
        @SerializedName("message_group_id")
        val messageGroupId: Int?,
        @SerializedName("message_id")
        val messageId: Int?,
        @SerializedName("message_mark_to_delete")
        val messageMarkToDelete: Int?,
        @SerializedName("message_parent_message_id")
        val messageParentMessageId: Int?,
        @SerializedName("message_text")
        val messageText: String?,
        @SerializedName("message_type")
        val messageType: String?,
        @SerializedName("message_updated_at")
        val messageUpdatedAt: String?,
        @SerializedName("user_first_name")
        val userFirstName: String?,
        @SerializedName("user_last_name")
        val userLastName: String?,
        @SerializedName("user_middle_name")
        val userMiddleName: String?
    )
    /**
     * Holds only the text, and MessageGroup may leave the whole object null.
     */
    data class LastMessageHighlight(
        val text: String?
    )
}
