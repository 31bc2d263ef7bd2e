/*
 * Holds the document screen's list, progress view and toolbar under a RelativeLayout root. The
 * constructor stores the views as given, and getRoot returns that root typed as RelativeLayout.
 */
package binding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentDocumentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    /**
     * Performs no lookups or null checks; the caller supplies views it has already found.
     */
    public FragmentDocumentBinding(RelativeLayout rootView, RecyclerView recyclerView, ProgressView progressView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
