package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.core2.DispatcherProvider;

/**
 * Both dispatchers come from static fields, and no dispatcher is created per call; the default one is the main thread.
 */
public final class RouteProvider implements DispatcherProvider {
    @Override
    public final CoroutineDispatcher defaultDispatcher() {
        return Dispatchers.getMain();
    }

    @Override
    public final CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }
}
