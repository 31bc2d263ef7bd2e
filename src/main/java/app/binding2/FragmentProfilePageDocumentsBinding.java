/*
 * Groups a RelativeLayout root with a RecyclerView, a ProgressView and a SwipeRefreshLayout from
 * one layout. The constructor stores the four views without checking them, and getRoot returns the
 * root. FragmentProfilePageMilecardsBinding has the same field types and constructor order,
 * differing only in the list field's name.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class FragmentProfilePageDocumentsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView documentsListView;
    public final ProgressView progressView;
    public final SwipeRefreshLayout refreshLayout;
    public FragmentProfilePageDocumentsBinding(RelativeLayout rootView, RecyclerView documentsListView, ProgressView progressView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.documentsListView = documentsListView;
        this.progressView = progressView;
        this.refreshLayout = refreshLayout;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
