/*
 * Holds a RelativeLayout root with a RecyclerView, a ProgressView and a Toolbar from one layout,
 * set once by the constructor in final fields. There is no lookup by id or validation here.
 * getRoot returns the stored RelativeLayout.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTelmeroBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView telmeRoRecyclerView;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    public FragmentTelmeroBinding(RelativeLayout rootView, RecyclerView telmeRoRecyclerView, ProgressView progressView, Toolbar toolbar) {
        this.rootView = rootView;
        this.telmeRoRecyclerView = telmeRoRecyclerView;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
