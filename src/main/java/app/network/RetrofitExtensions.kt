/*
 * Throws the receiver exception only after suspending, by resuming the intercepted continuation
 * with it from a task dispatched on Dispatchers.Default, so the throw comes from a resumption
 * rather than directly in the caller's frame.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun Exception.suspendAndThrow(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { c ->
        Dispatchers.Default.dispatch(c.context, Runnable { c.intercepted().resumeWithException(this@suspendAndThrow) })
        COROUTINE_SUSPENDED
    }
}
