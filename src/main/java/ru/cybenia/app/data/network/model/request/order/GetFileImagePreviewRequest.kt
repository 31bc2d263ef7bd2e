/*
 * Request model for a getFileImagePreview call that names a file, its source and the preview size.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class GetFileImagePreviewRequest(
        override val params: Params
) : BaseRequest() {

    override val method = "getFileImagePreview"

    data class Params(
            override val sessionId: String,
            val fileId: Int,
            val source: String,
            val width: Int = 200,
            val height: Int = 200
    ) : RequestParams
}
