/*
 * Runs a raw block that takes a continuation as a one-shot state machine built on the internal
 * ContinuationImpl, so it carries the supplied coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendBlock1WithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Continuation<Any?>) -> Any?,
) : ContinuationImpl(
    completion,
    context,
) {
    // 0: not started, 1: block running or suspended, 2: completed
    private var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                // A failed start result is rethrown here, so the block never runs.
                result.getOrThrow()
                block(this)
            }

            // Reached once the block has suspended and later resumed this continuation; that
            // result becomes the final value or exception, and any further call fails.
            1 -> {
                state = 2
                result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
