package rh;

public final class PagingLog {
    /**
     * Shared paging logger, created once when the class is first loaded.
     */
    public static final cg.a_2 log = cg.b_2.a(PagingLogInit.instance);
}
