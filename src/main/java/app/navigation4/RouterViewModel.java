/*
 * Holds one lazily built Cicerone whose Router wraps the AppRouter given to the constructor;
 * getRouter builds it on the first call and returns the same Router after that.
 */
package app.navigation4;

import kotlin.LazyKt;
import androidx.lifecycle.ViewModel;

import com.github.terrakok.cicerone.Cicerone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public class RouterViewModel extends ViewModel {
    public final AppRouter appRouter;
    public final Lazy routerLazy;

    public RouterViewModel(AppRouter appRouter) {
        Intrinsics.checkNotNullParameter(appRouter, "appRouter");
        this.appRouter = appRouter;
        final class RouterInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Uses the outer appRouter, which is assigned before this initializer can run.
                Router router = new Router(RouterViewModel.this.appRouter);
                return Cicerone.create(router);
            }

            public RouterInitializer() {
                super(0);
            }
        }

        // Kotlin's lazy defaults to synchronized mode, so threads racing on the first getRouter
        // still share one Cicerone and one Router.
        this.routerLazy = (Lazy) LazyKt.lazy(new RouterInitializer());
    }

    public final Router getRouter() {
        // The Router is the router field of the Cicerone the initializer returned.
        return (Router) ((Cicerone) this.routerLazy.getValue()).getRouter();
    }
}
