/*
 * Names two dispatchers by role; io() and background() both return ioDispatcher(), so implementers
 * supply only two.
 */
package app.core2;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher defaultDispatcher();
    CoroutineDispatcher ioDispatcher();
    default CoroutineDispatcher io() { return ioDispatcher(); }
    default CoroutineDispatcher background() { return ioDispatcher(); }
}
