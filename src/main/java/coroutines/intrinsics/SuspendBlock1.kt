/*
 * Runs a raw block that takes a continuation as a one-shot state machine with no context of its
 * own. The suppression lets it extend the stdlib's internal RestrictedContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class SuspendBlock1(
    completion: Continuation<Any?>,
    private val block: (Continuation<Any?>) -> Any?,
) : RestrictedContinuationImpl(completion) {
    // 0: not started, 1: block running or suspended, 2: completed
    private var state = 0

    /**
     * The block may resume this continuation itself, which re-enters invokeSuspend, so state must
     * already be 1 before the block is called.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                result.getOrThrow()
                block(this)
            }

            1 -> {
                state = 2
                result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
