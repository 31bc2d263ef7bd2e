/*
 * Router provider that checks the request only for null and always returns Router.DEFAULT, read
 * once when the factory is created.
 */
package app.routing;

import kotlin.jvm.internal.Intrinsics;

import routing.RouteRequest;
import routing.Router;

public final class RouterFactory implements Router.RouterProvider {
    public final Router router = Router.DEFAULT;

    @Override
    public final Router resolve(RouteRequest it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return router;
    }
}
