package app.error;

public final class AppLog {
    /**
     * One logger shared by this package. Callers pass Function0 messages such as ErrorKeyBuilder.
     */
    public static final cg.a_2 log = cg.b_2.a(UnitSupplier.instance);
}
