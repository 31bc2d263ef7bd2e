package insets;

import android.view.View;

/** InsetsUtils under the name the seat and transfer screens import. */
public final class WindowInsetsUtils {
    private WindowInsetsUtils() {
    }

    public static void applyInsets(View view, boolean top, boolean bottom, int mask) {
        InsetsUtils.applyInsets(view, top, bottom, mask);
    }
}
