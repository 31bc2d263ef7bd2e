package app.task

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.cybenia.app.domain.global.NetException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts coroutines for presenters and use cases, and checks RPC replies: a reply whose
 * result.result is false becomes a NetException with the reply's error_code and error text.
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** The default-argument form: a null context or start means the default one. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    suspend fun <T> run(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    @JvmStatic
    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    @JvmStatic
    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    @JvmStatic
    suspend fun <T> runBlock(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    private fun property(target: Any?, name: String): Any? =
        target?.javaClass?.methods?.firstOrNull { it.name == name && it.parameterCount == 0 }?.invoke(target)

    /** Throws NetException when the reply has no result or its result.result is false. */
    @JvmStatic
    fun checkResponse(response: Any?) {
        val result = property(response, "getResult") ?: throw NetException(IllegalStateException("Empty reply"), 0, "")
        if (property(result, "getResult") == false) {
            val details = property(result, "getError")?.toString().orEmpty()
            val code = property(result, "getError_code")?.toString()?.toIntOrNull() ?: 0
            throw NetException(IllegalStateException(details), code, details)
        }
    }

    @JvmStatic
    fun checkResponseResult(response: Any?) = checkResponse(response)

    @JvmStatic
    fun checkPayload(response: Any?) = checkResponse(response)

    @JvmStatic
    fun throwIfError(response: Any?) = checkResponse(response)

    @JvmStatic
    fun logResponse(response: Any?) {
        Log.d("CoroutineLauncher", response.toString())
    }
}
