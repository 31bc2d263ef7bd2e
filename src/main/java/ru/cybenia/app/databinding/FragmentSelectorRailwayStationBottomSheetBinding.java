/*
 * Binds a station search bottom sheet rooted in a FrameLayout. bind finds the search field, list,
 * clear button, progress view and empty container by id, and the private constructor stores them,
 * filling two fields from the one search field. The binding exists only when all five children are
 * present; otherwise bind throws for the first absent one.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class FragmentSelectorRailwayStationBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextInputEditText searchInputView;
    /** The search field under the name the clear-search click reads. */
    public final TextInputEditText searchInput;
    public final RecyclerView selectorListView;
    public final AppCompatImageButton searchClearButton;
    public final ProgressView progressView;
    public final FrameLayout emptyContainer;
    private FragmentSelectorRailwayStationBottomSheetBinding(FrameLayout rootView, TextInputEditText searchInputView, RecyclerView selectorListView, AppCompatImageButton searchClearButton, ProgressView progressView, FrameLayout emptyContainer) {
        this.rootView = rootView;
        this.searchInputView = searchInputView;
        // Assigned the same argument as searchInputView, so the two fields always refer to one
        // view, and a text change made through either field is seen through both.
        this.searchInput = searchInputView;
        this.selectorListView = selectorListView;
        this.searchClearButton = searchClearButton;
        this.progressView = progressView;
        this.emptyContainer = emptyContainer;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentSelectorRailwayStationBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            // The search field is looked up first, so if it is missing it is the one reported,
            // whatever else is absent.
            id = R.id.searchInputView;
            TextInputEditText searchInputView = ViewBindings.findChildViewById(rootView, id);
            if (searchInputView == null) break missingId;
            id = R.id.selectorListView;
            RecyclerView selectorListView = ViewBindings.findChildViewById(rootView, id);
            if (selectorListView == null) break missingId;
            id = R.id.searchClearButton;
            AppCompatImageButton searchClearButton = ViewBindings.findChildViewById(rootView, id);
            if (searchClearButton == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.emptyContainer;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) break missingId;
            // Only five views are passed here; the constructor derives the second search field
            // itself.
            return new FragmentSelectorRailwayStationBottomSheetBinding((FrameLayout) rootView, searchInputView, selectorListView, searchClearButton, progressView, emptyContainer);
        }
        // Resolves the id kept from the failed step into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
