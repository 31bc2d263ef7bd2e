package app.notification3;

public final class DbLog {
    /**
     * Database logger, created once when the class is first loaded.
     */
    public static final cg.a_2 log = cg.b_2.a(DbLogInit.instance);
}
