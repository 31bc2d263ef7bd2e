package app.insets;

import android.view.View;

import insets.InsetsUtils;

/** Java entry that pads a view by the system bars (top: status bar, bottom: navigation bar). */
public final class WindowInsetsExtensions {
    private WindowInsetsExtensions() {
    }

    public static void applyInsetsPadding(View view, boolean top, boolean bottom, int mask) {
        InsetsUtils.applyInsets(view, top, bottom, mask);
    }
}
