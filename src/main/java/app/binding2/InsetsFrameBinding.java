/*
 * Wraps a single WindowInsetsFrameLayout that has no child fields, and getRoot returns it typed as
 * a plain View.
 */
package app.binding2;

import android.view.View;

import ru.cybenia.app.global.ui.view.WindowInsetsFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class InsetsFrameBinding implements ViewBinding {
    public final WindowInsetsFrameLayout root;

    public InsetsFrameBinding(WindowInsetsFrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
