package api

/** Reply envelope of every backend call: errors travel inside [result]. */
interface ApiResponse {
    val result: ApiResult?
    val error: ApiError?

    interface ApiResult {
        val result: Boolean
        val error: String
        val locale: String
        val currency_code: String
    }

    interface Result : ApiResult

    open class ApiError

    class Error : ApiError()
}
