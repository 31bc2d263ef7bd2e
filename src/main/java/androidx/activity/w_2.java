package androidx.activity;

/** R8-outlined two-part string concatenation that the code reaches under this name. */
public final class w_2 {
    private w_2() {
    }

    public static String a(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
