package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.Dispatchers;
import app.core2.DispatcherProvider;

/**
 * Both dispatchers come from static fields, and no dispatcher is created per call.
 */
public final class RouteProvider implements DispatcherProvider {
    @Override
    public final CoroutineDispatcher defaultDispatcher() {
        // the scheduler is read but not used
        DefaultScheduler scheduler = Dispatchers.getDefault();
        return zf.n_2.a;
    }

    @Override
    public final CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }
}
