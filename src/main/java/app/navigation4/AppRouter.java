package app.navigation4;

import t4.l_2;

/**
 * Declares no members; all behaviour comes from its superclass.
 */
public final class AppRouter extends l_2 {
}
