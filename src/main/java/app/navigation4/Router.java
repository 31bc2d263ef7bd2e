package app.navigation4;

import kotlin.jvm.internal.Intrinsics;


/**
 * Keeps the AppRouter it was built with: the router of one flow, under the app's router.
 */
public final class Router extends com.github.terrakok.cicerone.Router {
    public final AppRouter appRouter;

    public Router(AppRouter appRouter) {
        Intrinsics.checkNotNullParameter(appRouter, "appRouter");
        this.appRouter = appRouter;
    }

    /** Opens the screen over the current one in this flow. */
    public final void replaceWith(com.github.terrakok.cicerone.Screen screen) {
        navigateTo(screen);
    }
}
