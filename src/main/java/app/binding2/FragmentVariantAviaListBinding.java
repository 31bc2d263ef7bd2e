/*
 * Holds the root ConstraintLayout and three children: a toolbar, a pull-to-refresh layout and a
 * RecyclerView. Callers build it directly through its public constructor.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentVariantAviaListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView aviaVariantListView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    /**
     * Stores each argument without checking it, so a null passed here surfaces only when that
     * field is used.
     */
    public FragmentVariantAviaListBinding(ConstraintLayout rootView, RecyclerView aviaVariantListView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.aviaVariantListView = aviaVariantListView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
