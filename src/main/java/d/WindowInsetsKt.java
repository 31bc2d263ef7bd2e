package d;

import android.view.View;

/** Pads the view by the system bars' insets (top and/or bottom). */
public final class WindowInsetsKt {
    private WindowInsetsKt() {
    }

    public static void applySystemInsets(View view, boolean top, boolean bottom, int mask) {
        ViewInsets.apply(view, top, bottom, mask);
    }
}
