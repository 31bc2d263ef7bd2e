/*
 * Passes a stored value plus this continuation to a raw block and tracks start, suspension and
 * completion in state. It extends the internal RestrictedContinuationImpl, so it has no context of
 * its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class SuspendBlock2WithValue(
    completion: Continuation<Any?>,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val value: Any?,
) : RestrictedContinuationImpl(completion) {
    // 0: not started, 1: block running or suspended, 2: completed
    private var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                result.getOrThrow()
                // If the block resumes this continuation before it returns, invokeSuspend
                // re-enters with state already 1 and completes.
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
