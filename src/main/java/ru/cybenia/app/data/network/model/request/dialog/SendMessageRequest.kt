/*
 * Models the payload for sending one dialog message as nested immutable data classes: the caller
 * supplies id and method, and Params bundles the message, its attached files, its group and a
 * session id.
 */
package ru.cybenia.app.data.network.model.request.dialog

data class SendMessageRequest(
        val id: String,
        val method: String,
        val params: Params
) {
        data class Params(
                val message: Message,
                val messageFiles: MessageFiles,
                val messageGroup: MessageGroup,
                val sessionId: String
        )

        data class Message(
                val message_group_id: Int,
                val message_parent_message_id: Int,
                val message_text: String,
                val message_type: String
        )

        data class MessageFiles(
                val base64file: List<Base64file>
        )

        data class Base64file(
                val content: String,
                val extension: String,
                val fileId: Int,
                val mime: String,
                val name: String,
                val preview: String,
                val size: Int,
                val source: String,
                val sourceId: Int
        )

        data class MessageGroup(
                val message_group_link_id: Int,
                val message_group_link_type: String,
                val message_group_type: String
        )
}
