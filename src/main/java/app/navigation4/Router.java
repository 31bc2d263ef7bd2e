package app.navigation4;

import cd.k_2;

import t4.l_2;

/**
 * Keeps the AppRouter it was built with and adds no other behaviour.
 */
public final class Router extends l_2 {
    public final AppRouter appRouter;

    public Router(AppRouter appRouter) {
        k_2.g(appRouter, "appRouter");
        this.appRouter = appRouter;
    }
}
