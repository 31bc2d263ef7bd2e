/*
 * Holds the views of a trips page: a refreshable trips list and an empty state inside a frame,
 * under a RelativeLayout root. The constructor stores the views it is given without lookup or null
 * checks, and getRoot returns the stored root.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.EmptyStateView;

public final class TripsPageBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout emptyContainer;
    public final EmptyStateView emptyStateView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView tripsListView;
    /** The view whose message queue runs the page's deferred work: the trips list. */
    public final android.view.View contentView;
    public TripsPageBinding(RelativeLayout rootView, FrameLayout emptyContainer, EmptyStateView emptyStateView, SwipeRefreshLayout refreshLayout, RecyclerView tripsListView) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.emptyStateView = emptyStateView;
        this.refreshLayout = refreshLayout;
        this.tripsListView = tripsListView;
        // This is a second reference to the list, not a separate view, so contentView and
        // tripsListView always point at the same object.
        this.contentView = tripsListView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
