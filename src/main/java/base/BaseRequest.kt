package base

/** Request envelope {id, method, params}. */
abstract class BaseRequest {
    open val id: String = "session"
    abstract val params: RequestParams
    abstract val method: String
}

abstract class BaseSendRequest : BaseRequest()

abstract class BaseRequestWithParams : BaseRequest()
