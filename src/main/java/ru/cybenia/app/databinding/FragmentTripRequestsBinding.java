/*
 * Holds the views of a trip requests screen as typed fields: a RelativeLayout root with a progress
 * indicator, a pull-to-refresh wrapper, a toolbar and a list. Callers build it from views they
 * have already found and then read the public fields.
 */
package ru.cybenia.app.databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTripRequestsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ProgressView progressView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final RecyclerView tripRequestListView;
    /**
     * The constructor is public and takes views that are already resolved, and it checks none of
     * them for null.
     */
    public FragmentTripRequestsBinding(RelativeLayout rootView, ProgressView progressView, SwipeRefreshLayout refreshLayout, Toolbar toolbar, RecyclerView tripRequestListView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tripRequestListView = tripRequestListView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
