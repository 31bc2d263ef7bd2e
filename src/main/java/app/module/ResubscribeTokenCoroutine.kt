package app.module

import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cybenia.app.App

/**
 * Any failure in the chain ends up in globalResult, so only the first error is reported.
 */
suspend fun App.resubscribeToken(token: String) {
    val sessionResult = sessionService()
    // Each step runs only if the previous one succeeded
    val deviceResult = when (sessionResult) {
        is Either.Left -> sessionResult
        is Either.Right -> deviceService(token)
    }
    val globalResult = when (deviceResult) {
        is Either.Left -> deviceResult
        is Either.Right -> globalService()
    }
    // On success nothing is reported; only a Left reaches ModuleHolder.error.
    if (globalResult is Either.Left) {
        val error = globalResult.error
        ModuleHolder.moduleHolder.error(error) { error.message }
    }
}

/** The coroutine LaunchStringAction starts in the app scope with a new FCM token. */
class ResubscribeTokenCoroutine(private val app: App, private val token: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.resubscribeToken(token)
}
