/*
 * Maps a train variant list layout under a LinearLayout root to typed fields: a toolbar, a
 * pull-to-refresh wrapper, the list and a progress view. The private constructor makes bind the
 * only way to get an instance; bind casts the root and finds each child by id.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

/** Binding of fragment_variant_train_list: the train variants under pull-to-refresh. */
public final class FragmentVariantTrainListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ProgressView progressView;

    private FragmentVariantTrainListBinding(LinearLayout rootView, Toolbar toolbar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, ProgressView progressView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No lookup is checked. A child id absent from the layout leaves its field null, and a root of
     * another type throws ClassCastException at the cast.
     */
    public static FragmentVariantTrainListBinding bind(View view) {
        return new FragmentVariantTrainListBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.toolbar),
                ViewBindings.findChildViewById(view, R.id.refreshLayout),
                ViewBindings.findChildViewById(view, R.id.recyclerView),
                ViewBindings.findChildViewById(view, R.id.progressView));
    }
}
