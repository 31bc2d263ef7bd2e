/*
 * Wraps a ConstraintLayout root and a FrameLayout named frameContainer. The constructor stores
 * both, and getRoot returns the ConstraintLayout, so frameContainer is reachable only as a field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTripsHeaderBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout frameContainer;

    public ItemTripsHeaderBinding(ConstraintLayout root, FrameLayout frameContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
