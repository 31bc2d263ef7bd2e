/*
 * Binds a CoordinatorLayout root to one RecyclerView, storing both as passed. getRoot returns the
 * CoordinatorLayout, so anything configured on the list has to go through recyclerView, not the
 * root.
 */
package app.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListCoordinatorBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final RecyclerView recyclerView;

    public ListCoordinatorBinding(CoordinatorLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
