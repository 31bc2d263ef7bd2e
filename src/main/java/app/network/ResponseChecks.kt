package app.network

import api.ApiResponse
import ru.cybenia.app.domain.global.NetException

/**
 * Errors travel inside the reply's result: result=false becomes a [NetException] whose details are
 * result.error (e.g. "Incorrect session ID") and whose code is the numeric result.error_code.
 * A reply without result passes; callers read result themselves.
 */
fun verifyResponse(response: ApiResponse?) {
    val result = response?.result ?: return
    if (!result.result) {
        val code = runCatching { result.javaClass.getDeclaredField("error_code").also { it.isAccessible = true }.get(result).toString().toInt() }
        throw NetException(Exception(result.error), code.getOrDefault(0), result.error)
    }
}

fun <T : ApiResponse?> T.checkResponse(): T = apply { verifyResponse(this) }

fun ApiResponse?.processResponse() = verifyResponse(this)

fun ApiResponse?.validateResponse() = verifyResponse(this)

fun ApiResponse?.checkErrors() = verifyResponse(this)

fun ApiResponse?.requireSuccess() = verifyResponse(this)

fun ApiResponse?.requireNoErrors() = verifyResponse(this)

@JvmName("checkErrorsOf")
fun checkErrors(response: ApiResponse?) = verifyResponse(response)

fun checkSuccess(response: ApiResponse?) = verifyResponse(response)
