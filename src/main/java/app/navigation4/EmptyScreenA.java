package app.navigation4;

/**
 * Screen type with no members of its own.
 */
public final class EmptyScreenA implements t4.e_2 {
}
