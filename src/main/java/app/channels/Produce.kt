package app.channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this producer's channel is closed, then invokes [block].
 * [block] is also invoked if the suspension ends with an exception.
 *
 * Throws [IllegalStateException] when not called from the producer's own context.
 */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    val ctx = kotlin.coroutines.coroutineContext
    // Comparing the current Job with this scope limits awaitClose to the producer coroutine
    // itself, not a child or another coroutine.
    check(ctx[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // The finally block runs on a normal close and on cancellation alike, so cleanup in block
        // always runs once.
        block()
    }
}

public fun <E> produce(
        scope: CoroutineScope,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
        start: CoroutineStart,
        onCompletion: CompletionHandler?,
        block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = scope.newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // The handler is registered before start, so it is in place before block can run.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    // The coroutine is both receiver and completion, so block runs with it as ProducerScope and
    // its end completes the producer.
    start(block, coroutine, coroutine)
    return coroutine
}
