/*
 * Holds the root ConstraintLayout of a layout plus its ProgressView, RecyclerView and Toolbar,
 * each taken from the constructor and stored in a final field. No lookup by id or validation
 * happens here. getRoot returns the stored root.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentGarvaLinTrackBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressView progressView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public FragmentGarvaLinTrackBinding(ConstraintLayout rootView, ProgressView progressView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
