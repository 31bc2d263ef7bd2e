package app.navigation2;

import app.navigation4.AppRouter;
import app.navigation4.NestedRouter;
import app.navigation4.RouterViewModel;

import t4.a_2;
import t4.c_2;
import t4.j_2;
import t4.l_2;

import app.ui.navigation.d_2;

public final class AppNavigator extends RouterViewModel {

    public final void back() {
        c_2 router = getRouter();
        router.a(new a_2());
    }

    public final void backInInnerRouter() {
        // Acts on the nested router, not the outer one, so only the inner stack goes back.
        c_2 innerRouter = getRouter().innerRouter;
        innerRouter.a(new a_2());
    }

    public final void showInInnerRouter(d_2 screen) {
        NestedRouter router = getRouter();
        router.innerRouter.c(screen);
    }

    public final void replaceScreen(d_2 screen) {
        c_2 router = getRouter();
        router.a(new j_2(screen));
    }

    public final void navigateInInnerRouter(d_2 screen) {
        NestedRouter router = getRouter();
        // The flag is passed as false, but mask 2 makes the boolean parameter take its default
        // instead.
        l_2.b(router.innerRouter, screen, false, 2, null);
    }

    public AppNavigator(AppRouter appRouter) {
        super(appRouter);
    }

    public final void navigateTo(d_2 screen) {
        // Same default-argument call as the inner variant, applied to the outer router.
        l_2.b(getRouter(), screen, false, 2, null);
    }

}
