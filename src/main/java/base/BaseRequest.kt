package base

/** Request envelope {id, method, params}. */
abstract class BaseRequest {
    // No backing field: requests that name their own id (WaitingMessagesRequest, UpdateTripRequest) would
    // otherwise carry two "id" fields, which Gson refuses; the others send none (the backend echoes "session").
    open val id: String get() = "session"
    abstract val params: RequestParams
    abstract val method: String
}

abstract class BaseSendRequest : BaseRequest()

abstract class BaseRequestWithParams : BaseRequest()
