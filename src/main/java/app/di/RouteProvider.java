package app.di;

import app.core2.DispatcherProvider;

/**
 * Both dispatchers come from static fields, and no dispatcher is created per call.
 */
public final class RouteProvider implements DispatcherProvider {
    @Override
    public final uf.w_2 defaultDispatcher() {
        // the scheduler is read but not used
        ag.c_2 scheduler = uf.k0_2.a;
        return zf.n_2.a;
    }

    @Override
    public final uf.w_2 ioDispatcher() {
        return uf.k0_2.b;
    }
}
