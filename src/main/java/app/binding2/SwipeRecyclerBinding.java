/*
 * Groups a RelativeLayout root with a RecyclerView and a SwipeRefreshLayout, all stored as the
 * caller gives them. getRoot returns the RelativeLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRecyclerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes the list before the refresh layout, and it does not check whether one view contains
     * the other.
     */
    public SwipeRecyclerBinding(
            RelativeLayout root,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
