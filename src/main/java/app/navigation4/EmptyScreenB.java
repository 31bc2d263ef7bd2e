package app.navigation4;

/**
 * A content-free Cicerone screen whose key is its fully qualified class name.
 */
public final class EmptyScreenB implements com.github.terrakok.cicerone.Screen {
    @Override public String getScreenKey() { return getClass().getName(); }
}
