package insets;

import android.view.View;

/** Java entry for the window-insets padding of Insets.kt; the mask is the Kotlin default-argument mask. */
public final class WindowInsetsKt {
    public static void applyWindowInsets(View view, boolean top, boolean bottom, int mask) {
        InsetsKt.applyWindowInsets(view, top, bottom);
    }
}
