/*
 * Models one JSON reply as nested, read-only data classes that Gson fills by matching each
 * property name, or its @SerializedName key, to a JSON key. The outer wrapper meets the
 * ApiResponse contract with a nullable result and a nullable error. Result adds status fields, one
 * message, the message group that message sits in (with a preview of the group's last message),
 * and an optional list of per-file outcomes. There is no shared state and no call order; the only
 * behaviour is the equality, copy and toString that data classes generate.
 */
package ru.cybenia.app.data.network.model.response.send

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * result and error are both nullable, so code going through ApiResponse must handle either one
 * being absent; id is the only property outside that interface.
 */
data class DialogMessageResponse constructor(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError?
) : ApiResponse {
    data class Result(
            override val currency_code: String,
            override val error: String,
            val error_code: String,
            @SerializedName("file_setters") val fileSetters: List<FileSetter>?,
            val group: Group,
            override val locale: String,
            val message: Message,
            override val result: Boolean
    ) : ApiResponse.ApiResult {
        /**
         * Carries the same status fields as ApiResult plus a file, but does not implement that
         * interface, so it cannot be passed where an ApiResult is expected.
         */
        data class FileSetter(
                val currency_code: String,
                val error: String,
                val error_code: String,
                val file: File,
                val locale: String,
                val result: Boolean
        ) {
            /**
             * Every key has the message_file_ prefix, while the Kotlin names differ from the keys:
             * dialogId reads message_file_message_id and filetype reads message_file_mime. The two
             * timestamps are the only nullable properties and the only ones without a default.
             */
            data class File(
                    @SerializedName("message_file_id") val id: Int = 0,
                    @SerializedName("message_file_extension") val messageFileExtension: String = "",
                    @SerializedName("message_file_file_id") val fileId: String = "",
                    @SerializedName("message_file_mark_to_delete") val markToDelete: Int = 0,
                    @SerializedName("message_file_message_id") val dialogId: Int = 0,
                    @SerializedName("message_file_mime") val filetype: String = "",
                    @SerializedName("message_file_name") val filename: String = "",
                    @SerializedName("message_file_size") val size: Int = 0,
                    @SerializedName("message_file_updated_at") val updatedAt: String?,
                    @SerializedName("message_file_created_at") val createdAt: String?
            )
        }

        /**
         * Each annotation repeats the property name, so renaming a property here keeps its JSON
         * key. Dates stay as raw strings, and has_unread is the only Boolean.
         */
        data class Group(
                @SerializedName("closed_by_first_name") val closed_by_first_name: String,
                @SerializedName("closed_by_last_name") val closed_by_last_name: String,
                @SerializedName("closed_by_middle_name") val closed_by_middle_name: String,
                @SerializedName("company_name") val company_name: String,
                @SerializedName("has_unread") val has_unread: Boolean,
                @SerializedName("last_message") val last_message: LastMessage,
                @SerializedName("message_group_author_id") val message_group_author_id: Int,
                @SerializedName("message_group_client_company_id") val message_group_client_company_id: Int,
                @SerializedName("message_group_closed_by_id") val message_group_closed_by_id: Int,
                @SerializedName("message_group_created_at") val message_group_created_at: String,
                @SerializedName("message_group_id") val message_group_id: Int,
                @SerializedName("message_group_last_message_id") val message_group_last_message_id: Int,
                @SerializedName("message_group_last_message_role") val message_group_last_message_role: Int,
                @SerializedName("message_group_link_id") val message_group_link_id: Int,
                @SerializedName("message_group_link_type") val message_group_link_type: String,
                @SerializedName("message_group_mark_to_delete") val message_group_mark_to_delete: Int,
                @SerializedName("message_group_name") val message_group_name: String,
                @SerializedName("message_group_status") val message_group_status: Int,
                @SerializedName("message_group_type") val message_group_type: String,
                @SerializedName("message_group_updated_at") val message_group_updated_at: String,
                @SerializedName("origin_updated_at") val origin_updated_at: String
        ) {
            // Reads the same fifteen keys as Message but keeps snake_case property names, so
            // turning one type into the other takes a field-by-field copy.
            data class LastMessage(
                    @SerializedName("company_id") val company_id: Int,
                    @SerializedName("company_name") val company_name: String,
                    @SerializedName("message_author_id") val message_author_id: Int,
                    @SerializedName("message_author_role") val message_author_role: Int,
                    @SerializedName("message_created_at") val message_created_at: String,
                    @SerializedName("message_group_id") val message_group_id: Int,
                    @SerializedName("message_id") val message_id: Int,
                    @SerializedName("message_mark_to_delete") val message_mark_to_delete: Int,
                    @SerializedName("message_parent_message_id") val message_parent_message_id: Int,
                    @SerializedName("message_text") val message_text: String,
                    @SerializedName("message_type") val message_type: String,
                    @SerializedName("message_updated_at") val message_updated_at: String,
                    @SerializedName("user_first_name") val user_first_name: String,
                    @SerializedName("user_last_name") val user_last_name: String,
                    @SerializedName("user_middle_name") val user_middle_name: String
            )
        }

        /**
         * Gives camelCase names to the same snake_case keys that LastMessage reads; every property
         * is non-null and has no default.
         */
        data class Message(
                @SerializedName("company_id") val companyId: Int,
                @SerializedName("company_name") val companyName: String,
                @SerializedName("message_author_id") val messageAuthorId: Int,
                @SerializedName("message_author_role") val messageAuthorRole: Int,
                @SerializedName("message_created_at") val messageCreatedAt: String,
                @SerializedName("message_group_id") val messageGroupId: Int,
                @SerializedName("message_id") val messageId: Int,
                @SerializedName("message_mark_to_delete") val messageMarkToDelete: Int,
                @SerializedName("message_parent_message_id") val messageParentMessageId: Int,
                @SerializedName("message_text") val messageText: String,
                @SerializedName("message_type") val messageType: String,
                @SerializedName("message_updated_at") val messageUpdatedAt: String,
                @SerializedName("user_first_name") val userFirstName: String,
                @SerializedName("user_last_name") val userLastName: String,
                @SerializedName("user_middle_name") val userMiddleName: String
        )
    }
}
