/*
 * Runs a raw two-argument block with a fixed value and this continuation as a one-shot state
 * machine on the internal ContinuationImpl, which carries the given context. state moves from not
 * started to suspended to done.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendBlock2WithContextAndValue(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val value: Any?,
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
                result.getOrThrow()
                // A block result other than the suspension marker completes the continuation at
                // once; otherwise the block's later resume arrives in the next branch.
                block(value, this)
            }

            1 -> {
                state = 2
                result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
