package app.navigation2;

import app.navigation4.AppRouter;
import app.navigation4.Router;
import app.navigation4.RouterViewModel;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BaseRouter;
import com.github.terrakok.cicerone.Replace;

import com.github.terrakok.cicerone.Screen;

public final class AppNavigator extends RouterViewModel {

    public final void back() {
        Router router = getRouter();
        router.exit();
    }

    public final void backInInnerRouter() {
        // Acts on the nested router, not the outer one, so only the inner stack goes back.
        AppRouter innerRouter = getRouter().appRouter;
        innerRouter.exit();
    }

    public final void showInInnerRouter(Screen screen) {
        Router router = getRouter();
        router.appRouter.newRootScreen(screen);
    }

    public final void replaceScreen(Screen screen) {
        Router router = getRouter();
        router.replaceScreen(screen);
    }

    public final void navigateInInnerRouter(Screen screen) {
        Router router = getRouter();
        // The flag is passed as false, but mask 2 makes the boolean parameter take its default
        // instead.
        router.appRouter.navigateTo(screen);
    }

    public AppNavigator(AppRouter appRouter) {
        super(appRouter);
    }

    public final void navigateTo(Screen screen) {
        // Same default-argument call as the inner variant, applied to the outer router.
        getRouter().navigateTo(screen);
    }

    /** Opens the screen in this flow (Router.replaceWith). */
    public final void replaceWith(Screen screen) {
        getRouter().replaceWith(screen);
    }

    /** Opens the screen on top of this flow (Router.navigateTo). */
    public final void navigate(Screen screen) {
        getRouter().navigateTo(screen);
    }

    /** One step back in this flow; at its root the flow's navigator hands back to the activity. */
    public final void navigateBack() {
        getRouter().exit();
    }

    /** Back to the first screen of this flow. */
    public final void navigateBackToRoot() {
        getRouter().backTo(null);
    }
}
