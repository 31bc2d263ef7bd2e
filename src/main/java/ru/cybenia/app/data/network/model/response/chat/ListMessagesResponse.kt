/*
 * Describes the JSON body of a chat message list call for Gson to deserialize.
 * ListMessagesResponse wraps a Result and an optional ApiError through the ApiResponse contract.
 * Result carries messages, replayed messages and file metadata as three separate flat lists. The
 * nested classes only hold data, and nothing here links those lists to each other.
 */
package ru.cybenia.app.data.network.model.response.chat

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The id field sits outside the ApiResponse contract, while result and error override it. Code
 * holding a plain ApiResponse can therefore read those two without knowing this concrete type.
 */
data class ListMessagesResponse(
    val id: String,
    override val result: Result,
    override val error: ApiResponse.ApiError?
) : ApiResponse {


    data class Result(
        override val currency_code: String,
        override val error: String,
        val error_code: String,
        val fileInfoList: List<FileInfo>,
        val has_more: Boolean,
        override val locale: String,
        val messages: List<Message>,
        val replayedMessages: List<ReplayedMessage>,
        override val result: Boolean
    ) : ApiResponse.ApiResult


    /**
     * Each property maps from a JSON key with the message_file_ prefix. Because the annotations
     * carry the wire names, the Kotlin names can change freely as long as the annotations stay as
     * they are.
     */
    data class FileInfo(
        @SerializedName("message_file_created_at")
        val fileCreatedAt: String,
        @SerializedName("message_file_extension")
        val fileExtension: String,
        @SerializedName("message_file_file_id")
        val messageFileFileId: String,
        @SerializedName("message_file_id")
        val messageFileId: Int,
        @SerializedName("message_file_mark_to_delete")
        val messageFileMarkToDelete: Int,
        @SerializedName("message_file_message_id")
        val messageFileMessageId: Int,
        @SerializedName("message_file_mime")
        val fileMime: String,
        @SerializedName("message_file_name")
        val messageFileName: String,
        @SerializedName("message_file_size")
        val messageFileSize: Int,
        @SerializedName("message_file_updated_at")
        val messageFileUpdated_at: String
    )

    /**
     * Every annotation repeats its property's own name. The JSON mapping therefore survives a
     * rename of the property only if the annotation string is left unchanged.
     */
    data class Message(
        @SerializedName("company_id")
        val company_id: Int,
        @SerializedName("company_name")
        val company_name: String,
        @SerializedName("message_author_id")
        val message_author_id: Int,
        @SerializedName("message_author_role")
        val message_author_role: Int,
        @SerializedName("message_created_at")
        val message_created_at: String,
        @SerializedName("message_group_id")
        val message_group_id: Int,
        @SerializedName("message_id")
        val message_id: Int,
        @SerializedName("message_mark_to_delete")
        val message_mark_to_delete: Int,
        @SerializedName("message_parent_message_id")
        val message_parent_message_id: Int,
        @SerializedName("message_text")
        val message_text: String,
        @SerializedName("message_type")
        val message_type: String,
        @SerializedName("message_updated_at")
        val message_updated_at: String,
        @SerializedName("user_first_name")
        val user_first_name: String,
        @SerializedName("user_last_name")
        val user_last_name: String,
        @SerializedName("user_middle_name")
        val user_middle_name: String
    )

    /**
     * Has exactly the same fields and JSON keys as Message but is a separate type. Gson fills it
     * from the replayedMessages list on its own, so a change made to one of the two classes does
     * not carry over to the other.
     */
    data class ReplayedMessage(
        @SerializedName("company_id")
        val company_id: Int,
        @SerializedName("company_name")
        val company_name: String,
        @SerializedName("message_author_id")
        val message_author_id: Int,
        @SerializedName("message_author_role")
        val message_author_role: Int,
        @SerializedName("message_created_at")
        val message_created_at: String,
        @SerializedName("message_group_id")
        val message_group_id: Int,
        @SerializedName("message_id")
        val message_id: Int,
        @SerializedName("message_mark_to_delete")
        val message_mark_to_delete: Int,
        @SerializedName("message_parent_message_id")
        val message_parent_message_id: Int,
        @SerializedName("message_text")
        val message_text: String,
        @SerializedName("message_type")
        val message_type: String,
        @SerializedName("message_updated_at")
        val message_updated_at: String,
        @SerializedName("user_first_name")
        val user_first_name: String,
        @SerializedName("user_last_name")
        val user_last_name: String,
        @SerializedName("user_middle_name")
        val user_middle_name: String
    )

}
