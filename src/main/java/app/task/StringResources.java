package app.task;

/** Java form of the app's string lookup. */
public final class StringResources {
    private StringResources() {
    }

    public static String getString(int res) {
        return ViewUtils.getString(res);
    }
}
