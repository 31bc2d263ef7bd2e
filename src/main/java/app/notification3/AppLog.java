package app.notification3;

public final class AppLog {
    /**
     * Shared logger for this package, created once at class load time.
     */
    public static final cg.a_2 log = cg.b_2.a(AppLogInit.instance);
}
