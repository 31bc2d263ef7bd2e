/*
 * Wraps a single RelativeLayout handed in by the caller and returns it from getRoot; no child
 * views are tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeBinding implements ViewBinding {
    public final RelativeLayout root;

    public RelativeBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
