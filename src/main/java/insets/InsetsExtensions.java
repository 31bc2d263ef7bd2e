/*
 * Three Java names for one padding call; each passes its flags to InsetsUtils.applyInsets
 * unchanged.
 */
package insets;

import android.view.View;

/** Java entry to the system-bar insets padding. */
public final class InsetsExtensions {
    private InsetsExtensions() {
    }

    /**
     * The mask is passed on but InsetsUtils ignores it; only top and bottom decide the padding.
     */
    public static void setInsets(View view, boolean top, boolean bottom, int mask) {
        InsetsUtils.applyInsets(view, top, bottom, mask);
    }

    public static void applyInsets(View view, boolean top, boolean bottom, int mask) {
        InsetsUtils.applyInsets(view, top, bottom, mask);
    }

    public static void requestApplyInsetsWhenAttached(View view, boolean top, boolean bottom, int mask) {
        InsetsUtils.applyInsets(view, top, bottom, mask);
    }
}
