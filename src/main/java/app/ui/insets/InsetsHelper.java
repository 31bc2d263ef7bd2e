package app.ui.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

/** Undoes the insets handling of a fragment's view. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void detach(Fragment fragment, View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, null);
    }
}
