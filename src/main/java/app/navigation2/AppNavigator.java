package app.navigation2;

import app.navigation4.AppRouter;
import app.navigation4.NestedRouter;
import app.navigation4.RouterViewModel;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BaseRouter;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Router;

import com.github.terrakok.cicerone.Screen;

public final class AppNavigator extends RouterViewModel {

    public final void back() {
        BaseRouter router = getRouter();
        router.a(new Back());
    }

    public final void backInInnerRouter() {
        // Acts on the nested router, not the outer one, so only the inner stack goes back.
        BaseRouter innerRouter = getRouter().innerRouter;
        innerRouter.a(new Back());
    }

    public final void showInInnerRouter(Screen screen) {
        NestedRouter router = getRouter();
        router.innerRouter.c(screen);
    }

    public final void replaceScreen(Screen screen) {
        BaseRouter router = getRouter();
        router.a(new Replace(screen));
    }

    public final void navigateInInnerRouter(Screen screen) {
        NestedRouter router = getRouter();
        // The flag is passed as false, but mask 2 makes the boolean parameter take its default
        // instead.
        router.innerRouter.navigateTo(screen);
    }

    public AppNavigator(AppRouter appRouter) {
        super(appRouter);
    }

    public final void navigateTo(Screen screen) {
        // Same default-argument call as the inner variant, applied to the outer router.
        getRouter().navigateTo(screen);
    }

}
