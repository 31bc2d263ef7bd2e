package insets;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.insets.KeyboardUtils;

/** Java entry to the insets helper (top: status bar, bottom: navigation bar) and the keyboard helper. */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    public static void applyInsets(View view, boolean top, boolean bottom, int mask) {
        InsetsKt.applyInsets(view, top, bottom, false, false);
    }

    public static void enableEdgeToEdge(View view, boolean top, boolean bottom, int mask) {
        applyInsets(view, top, bottom, mask);
    }

    public static void setupInsets(View view, boolean top, boolean bottom, int mask) {
        applyInsets(view, top, bottom, mask);
    }

    public static void hideKeyboard(Fragment fragment) {
        KeyboardUtils.hideKeyboard(fragment);
    }
}
