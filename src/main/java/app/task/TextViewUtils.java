package app.task;

/** The ViewUtils helpers under the name some screens use. */
public final class TextViewUtils extends ViewUtils {
    private TextViewUtils() {
    }
}
