package d;

import android.view.View;

/** The insets helper under the name the hotel list and map screens import (R8-merged into this class). */
public final class DescriptorRenderer {
    private DescriptorRenderer() {
    }

    public static void applyInsets$default(View view, boolean top, boolean bottom, int mask) {
        ViewInsets.apply(view, top, bottom, mask);
    }

    public static void setup(View view, boolean top, boolean bottom, int mask) {
        ViewInsets.apply(view, top, bottom, mask);
    }
}
