package viewext;

import android.view.View;

/** View helpers: visible or gone, dp to px. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void setVisibleState(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int dpToPx(int dp) {
        return app.locale.UiUtils.dpToPx(dp);
    }
}
