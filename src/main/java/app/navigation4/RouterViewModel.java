package app.navigation4;

import androidx.lifecycle.i0_2;

import bd.a_2;
import cd.k_2;
import cd.m_2;

import oc.l_2;

/**
 * Holds the injected AppRouter and builds a Router from it through routerLazy.
 */
public class RouterViewModel extends i0_2 {
    public final AppRouter appRouter;
    public final l_2 routerLazy;

    public RouterViewModel(AppRouter appRouter) {
        k_2.g(appRouter, "appRouter");
        this.appRouter = appRouter;
        final class RouterInitializer extends m_2 implements a_2 {
            @Override
            public final Object invoke() {
                // The Router is built from this view model's AppRouter and returned paired with
                // null.
                Router router = new Router(RouterViewModel.this.appRouter);
                return new t4.d_2<>(router, null);
            }

            public RouterInitializer() {
                super(0);
            }
        }

        this.routerLazy = (l_2) oc.e_2.a(new RouterInitializer());
    }

    public final Router getRouter() {
        // The Router is the first field of the t4.d_2 the initializer returned.
        return (Router) ((t4.d_2) this.routerLazy.getValue()).a;
    }
}
