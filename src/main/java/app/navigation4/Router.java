package app.navigation4;

import kotlin.jvm.internal.Intrinsics;


/**
 * Keeps the AppRouter it was built with and adds no other behaviour.
 */
public final class Router extends com.github.terrakok.cicerone.Router {
    public final AppRouter appRouter;

    public Router(AppRouter appRouter) {
        Intrinsics.checkNotNullParameter(appRouter, "appRouter");
        this.appRouter = appRouter;
    }
}
