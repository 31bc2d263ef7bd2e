/*
 * Builds the payload for a "sendMessage" call: a session id, the message text tied to a dialog,
 * the message group it belongs to, and optional file attachments. Gson writes the annotated fields
 * under their @SerializedName keys and the unannotated ones (messageFiles, message, messageGroup,
 * base64file) under their Kotlin property names.
 */
package ru.cybenia.app.data.network.model.request.dialog

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class SendDialogMessageRequest(
    override val params: Params
) : BaseRequest() {

    /**
     * A fixed method name, so every instance targets the same call and only params vary.
     */
    override val method = "sendMessage"

    data class Params(
        val messageFiles: MessageFiles?,
        val message: MessageRequest,
        val messageGroup: MessageGroupRequest,
        override val sessionId: String
    ) : RequestParams

    /**
     * parentId is the only mutable field, so it can be changed after construction; messageType
     * defaults to "simple".
     */
    data class MessageRequest(
        @SerializedName("message_parent_message_id")
        var parentId: Long?,
        @SerializedName("message_group_id")
        val dialogId: Long,
        @SerializedName("message_type")
        val messageType: String = "simple",
        @SerializedName("message_text")
        val message: String
    )

    /**
     * Unless overridden, the group type is "service_request"; the link id may be null.
     */
    data class MessageGroupRequest(
        @SerializedName("message_group_type")
        val groupType: String = "service_request",
        @SerializedName("message_group_link_type")
        val linkType: String,
        @SerializedName("message_group_link_id")
        val groupLinkId: Long?
    )

    /**
     * The JSON key is "base64file" and holds a list, so several attachments can go in one message.
     */
    data class MessageFiles(
        val base64file: List<Base64File>
    )

    /**
     * Each key here matches its property name, so renaming a property leaves the JSON unchanged.
     */
    data class Base64File(
        @SerializedName("name")
        val name: String,
        @SerializedName("extension")
        val extension: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("preview")
        val preview: String,
        @SerializedName("mime")
        val mime: String,
        @SerializedName("size")
        val size: Long,
        @SerializedName("source")
        val source: String,
        @SerializedName("sourceId")
        val sourceId: Long,
        @SerializedName("fileId")
        val fileId: Long
    )
}
