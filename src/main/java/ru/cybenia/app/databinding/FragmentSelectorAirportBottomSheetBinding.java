/*
 * Binds a searchable bottom-sheet list layout rooted in a FrameLayout. bind locates a progress
 * view, an empty-state container, a search field, the list and a clear button by id, then the
 * private constructor stores them with the root. Either all five are found and a binding is
 * returned, or bind throws for the first one that is absent.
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

public final class FragmentSelectorAirportBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressView progressView;
    public final FrameLayout emptyContainer;
    public final TextInputEditText searchInputView;
    public final RecyclerView selectorListView;
    public final AppCompatImageButton searchClearButton;
    private FragmentSelectorAirportBottomSheetBinding(FrameLayout rootView, ProgressView progressView, FrameLayout emptyContainer, TextInputEditText searchInputView, RecyclerView selectorListView, AppCompatImageButton searchClearButton) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.emptyContainer = emptyContainer;
        this.searchInputView = searchInputView;
        this.selectorListView = selectorListView;
        this.searchClearButton = searchClearButton;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentSelectorAirportBottomSheetBinding bind(View rootView) {
        // Declared outside the labelled block so that its last value is still in scope for the
        // throw below.
        int id;
        missingId: {
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            // On null, the break abandons the remaining four lookups, and the views already found
            // are discarded along with the local variables.
            if (progressView == null) break missingId;
            id = R.id.emptyContainer;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) break missingId;
            id = R.id.searchInputView;
            TextInputEditText searchInputView = ViewBindings.findChildViewById(rootView, id);
            if (searchInputView == null) break missingId;
            id = R.id.selectorListView;
            RecyclerView selectorListView = ViewBindings.findChildViewById(rootView, id);
            if (selectorListView == null) break missingId;
            id = R.id.searchClearButton;
            AppCompatImageButton searchClearButton = ViewBindings.findChildViewById(rootView, id);
            if (searchClearButton == null) break missingId;
            // The constructor takes two FrameLayout parameters, the root and emptyContainer, so
            // only their position here keeps them from being swapped.
            return new FragmentSelectorAirportBottomSheetBinding((FrameLayout) rootView, progressView, emptyContainer, searchInputView, selectorListView, searchClearButton);
        }
        // The message comes from the resource name of the failing id; for example, it ends in
        // id/searchClearButton when only that button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
