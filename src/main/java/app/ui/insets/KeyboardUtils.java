/*
 * Each method gets the InputMethodManager from the view's context. The fragment argument is read
 * only by the one-argument hideKeyboard, which passes on the fragment's root view.
 */
package app.ui.insets;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/** Shows and hides the soft keyboard for a fragment's views. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Fragment fragment, View view) {
        // A null view, such as a fragment's before its view exists, does nothing.
        if (view != null) manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Fragment fragment) {
        hideKeyboard(fragment, fragment.getView());
    }

    public static void showKeyboard(Fragment fragment, View view) {
        // The view is focused first so the keyboard has a focused target; SHOW_IMPLICIT asks for
        // the keyboard without forcing it.
        view.requestFocus();
        manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
