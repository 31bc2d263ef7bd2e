package app.navigation4;


/**
 * A Router subclass that adds nothing to Cicerone's Router.
 */
public final class AppRouter extends com.github.terrakok.cicerone.Router {
}
