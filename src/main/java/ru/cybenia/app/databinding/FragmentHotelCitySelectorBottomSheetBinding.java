/*
 * Holds typed references to a bottom sheet with a LinearLayout root and its search input, clear
 * button, result list and progress view. bind finds each child by id and passes the results
 * straight to the private constructor. The constructor stores the one input view in two fields.
 * getRoot returns the view that was passed to bind.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

/** Binding of fragment_hotel_city_selector_bottom_sheet: the search field (read as searchInput and searchInputView) over the cities and hotels found. */
public final class FragmentHotelCitySelectorBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomMaterialTextInputEditText searchInputView;
    /**
     * Both input fields are final and hold the same reference, so text or listeners set through
     * one are seen through the other.
     */
    public final CustomMaterialTextInputEditText searchInput;
    public final AppCompatImageButton searchClearButton;
    public final RecyclerView selectorListView;
    public final ProgressView progressView;

    /**
     * Takes one input argument and assigns it to both input fields; there is no separate parameter
     * for searchInput.
     */
    private FragmentHotelCitySelectorBottomSheetBinding(LinearLayout rootView, CustomMaterialTextInputEditText searchInputView, AppCompatImageButton searchClearButton, RecyclerView selectorListView, ProgressView progressView) {
        this.rootView = rootView;
        this.searchInputView = searchInputView;
        this.searchInput = searchInputView;
        this.searchClearButton = searchClearButton;
        this.selectorListView = selectorListView;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if view is not a LinearLayout. Lookups are not null-checked: an id
     * absent from the layout gives a null field, and a null input makes both input fields null.
     */
    public static FragmentHotelCitySelectorBottomSheetBinding bind(View view) {
        return new FragmentHotelCitySelectorBottomSheetBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.searchInputView),
                ViewBindings.findChildViewById(view, R.id.searchClearButton),
                ViewBindings.findChildViewById(view, R.id.selectorListView),
                ViewBindings.findChildViewById(view, R.id.progressView));
    }
}
