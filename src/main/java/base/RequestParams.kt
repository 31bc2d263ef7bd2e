package base

/** The params object of a request; most carry the session id. */
interface RequestParams {
    val sessionId: String get() = ""
}
