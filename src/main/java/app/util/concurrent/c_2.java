package app.util.concurrent;

/** R8-merged string helper: a prefix followed by a number. */
public final class c_2 {
    private c_2() {
    }

    public static String a(String prefix, long value) {
        return prefix + value;
    }
}
