/*
 * Binds a carriages page whose FrameLayout root holds a pull-to-refresh wrapper and a list. bind
 * requires both views and throws naming the first one that is missing.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;

public final class FragmentVariantTrainPageCarriagesBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView carriagesListView;
    private FragmentVariantTrainPageCarriagesBinding(FrameLayout rootView, SwipeRefreshLayout refreshLayout, RecyclerView carriagesListView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.carriagesListView = carriagesListView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentVariantTrainPageCarriagesBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id. If refreshLayout is missing, the break happens before
        // carriagesListView is searched, so the message names refreshLayout even when both views
        // are absent. The FrameLayout cast runs only once both views are found.
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;
            id = R.id.carriagesListView;
            RecyclerView carriagesListView = ViewBindings.findChildViewById(rootView, id);
            if (carriagesListView == null) break missingId;
            return new FragmentVariantTrainPageCarriagesBinding((FrameLayout) rootView, refreshLayout, carriagesListView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
