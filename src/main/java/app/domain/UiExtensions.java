/*
 * Reads string resources through ViewUtils, passing format arguments when given, and toggles view
 * visibility; hiding always uses GONE rather than INVISIBLE, so a hidden view also gives up its
 * layout space.
 */
package app.domain;

import android.view.View;

/** String and visibility helpers the trip-file screens call. */
public final class UiExtensions {
    private UiExtensions() {
    }

    public static String getString(int id) {
        return app.task.ViewUtils.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return app.task.ViewUtils.getString(id, args);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
