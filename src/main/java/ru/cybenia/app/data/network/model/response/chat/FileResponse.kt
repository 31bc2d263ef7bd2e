/*
 * Models a chat file API response, wrapping a Result that holds status fields and a FilePayload
 * with the file's content, extension, MIME type, name and size.
 */
package ru.cybenia.app.data.network.model.response.chat

import api.ApiResponse

data class FileResponse(
    val id: String,
    override val result: Result,
    override val error: ApiResponse.Error?
) : ApiResponse {
    /**
     * The error here is a non-null String, unlike the outer nullable error, and error_code has no
     * override.
     */
    data class Result(
        override val currency_code: String,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val result: Boolean,
        val file: FilePayload
    ) : ApiResponse.Result

    data class FilePayload(
        val content: String,
        val extension: String,
        val mime: String,
        val name: String,
        val size: Int
    )
}
