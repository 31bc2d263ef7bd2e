/*
 * Builds a getFileContent call that names a file by its id and a source string within a session.
 */
package ru.cybenia.app.data.network.model.request.dialog

import base.BaseRequest
import base.RequestParams

/**
 * This is a plain class, so it gets no generated equals or copy.
 */
class FileRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "getFileContent"

    data class Params(
        override val sessionId: String,
        val fileId: Long,
        val source: String
    ) : RequestParams
}
