/*
 * Wraps a single FrameLayout and returns it from getRoot; the binding holds no child views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyStateAlternateBinding implements ViewBinding {
    public final FrameLayout root;

    public LayoutEmptyStateAlternateBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
