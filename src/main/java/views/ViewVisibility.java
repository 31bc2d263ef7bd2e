package views;

import android.view.View;

/** Shows or hides (GONE) a view; a null view is left alone. */
public final class ViewVisibility {
    public static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
