/*
 * Holds a language selector's list and ProgressBar, supplied through the constructor, with the
 * RelativeLayout root returned by getRoot.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLanguageSelectorBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView languageListView;
    public final ProgressBar progressBar;
    /**
     * The views are resolved by the caller; the constructor stores them as given, with no lookup
     * or null check.
     */
    public FragmentLanguageSelectorBinding(RelativeLayout rootView, RecyclerView languageListView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.languageListView = languageListView;
        this.progressBar = progressBar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
