/*
 * Describes the Gson-mapped reply to a train variant search as an ApiResponse: an id, a nullable
 * result and an error that defaults to null. The result nests three levels of nullable lists, with
 * directions holding variants and variants holding segments. Each segment again carries the
 * ApiResult status fields beside its own variant payload, search request id and restriction list.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload
import ru.cybenia.app.data.network.model.response.payload.variant.TorraVanPayload

data class TrainVariantsResponse(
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
        val unionSearchRequests: Any?,
        @SerializedName("SearchResponseDirection")
        val searchResponseDirection: List<SearchResponseDirection>?
    ) : ApiResponse.ApiResult

    /**
     * Capitalised JSON keys at each nesting level are bound through SerializedName, and a missing
     * array leaves its list null rather than empty.
     */
    data class SearchResponseDirection(
        @SerializedName("SearchResponseVariant")
        val searchResponseVariant: List<SearchResponseVariant>?
    )

    data class SearchResponseVariant(
        @SerializedName("SearchResponseSegment")
        val searchResponseSegment: List<SearchResponseSegment>?
    )

    data class SearchResponseSegment(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val variant: TorraVanPayload?,
        val searchRequestId: Long?,
        val alleVo: List<AlleVoRestrictionPayload>?,
        val isMvl: Boolean?,
        val unionSearchRequests: Any?
    ) : ApiResponse.ApiResult
}
