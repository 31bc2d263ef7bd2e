/*
 * Holds typed references to a bottom sheet with a FrameLayout root, a result list, a text input
 * and a clear button. bind looks the three children up by id in that order. At the first missing
 * one it breaks out of the labeled block and throws NullPointerException naming it, so an instance
 * is only ever built with all three views present.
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

public final class FragmentBusCitySelectorBottomSheetBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to FrameLayout; getRoot returns it.
     */
    private final FrameLayout rootView;
    public final RecyclerView selectorListView;
    public final TextInputEditText searchInputView;
    public final AppCompatImageButton searchClearButton;
    private FragmentBusCitySelectorBottomSheetBinding(FrameLayout rootView, RecyclerView selectorListView, TextInputEditText searchInputView, AppCompatImageButton searchClearButton) {
        this.rootView = rootView;
        this.selectorListView = selectorListView;
        this.searchInputView = searchInputView;
        this.searchClearButton = searchClearButton;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The order of lookups decides the error: if the list and the clear button are both missing,
     * selectorListView is the name reported, because the search stops at the first null.
     */
    public static FragmentBusCitySelectorBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.selectorListView;
            RecyclerView selectorListView = ViewBindings.findChildViewById(rootView, id);
            if (selectorListView == null) break missingId;
            id = R.id.searchInputView;
            TextInputEditText searchInputView = ViewBindings.findChildViewById(rootView, id);
            if (searchInputView == null) break missingId;
            id = R.id.searchClearButton;
            AppCompatImageButton searchClearButton = ViewBindings.findChildViewById(rootView, id);
            if (searchClearButton == null) break missingId;
            // Reached only when all three lookups found a view.
            return new FragmentBusCitySelectorBottomSheetBinding((FrameLayout) rootView, selectorListView, searchInputView, searchClearButton);
        }
        // getResourceName turns the failed numeric id into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
