package d;

import android.view.View;

import insets.InsetsKt;

/** Java entry to the insets helper: pads the view by the status bar (top) and the navigation bar (bottom). */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static void apply(View view, boolean top, boolean bottom, int mask) {
        InsetsKt.applyInsets(view, top, bottom, false, false);
    }
}
