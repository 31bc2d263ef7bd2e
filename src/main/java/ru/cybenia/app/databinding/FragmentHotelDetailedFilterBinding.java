/*
 * Holds typed references to a filter screen with a FrameLayout root: a toolbar, a name input with
 * a clear button, update and sort buttons, distance and price range bars (RangeBar from the
 * materialrangebar library), labels, clear buttons and three lists. bind looks up fifteen children
 * in a fixed order and builds the binding from them through the private constructor. It then looks
 * up btnPriceClear and assigns it to the binding's one non-final field. Any lookup returning null
 * ends in a NullPointerException that names the id. A partly filled binding is dropped rather than
 * returned.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentHotelDetailedFilterBinding implements ViewBinding {
    /**
     * The root given to bind, cast to FrameLayout; getRoot returns it.
     */
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final AppCompatImageButton hotelFilterNameClearButton;
    public final TextInputEditText hotelFiltersNameInputView;
    public final CustomMaterialButton filtersUpdateButton;
    public final CustomMaterialButton sortButton;
    public final RangeBar hotelFiltersDistanceRangeBar;
    public final RangeBar filtersPriceRangeBar;
    public final MaterialTextView hotelFiltersDistanceView;
    /**
     * Final and passed through the constructor, unlike btnPriceClear, which bind sets on the
     * instance afterwards.
     */
    public final AppCompatImageButton btnDistanceClear;
    /** Resets the price range; looked up after construction. */
    public AppCompatImageButton btnPriceClear;
    public final RecyclerView hotelFiltersStarsListView;
    public final RecyclerView additionalFieldsRecyclerView;
    public final RecyclerView hotelFiltersServicesListView;
    public final MaterialTextView aviaFiltersPriceTotalStartView;
    public final MaterialTextView aviaFiltersPriceTotalEndView;
    public final MaterialTextView additionalFieldsLabelView;
    /**
     * Private, and it takes fifteen views but not btnPriceClear. So right after this constructor
     * returns, btnPriceClear is still null until bind fills it in.
     */
    private FragmentHotelDetailedFilterBinding(FrameLayout rootView, Toolbar toolbar, AppCompatImageButton hotelFilterNameClearButton, TextInputEditText hotelFiltersNameInputView, CustomMaterialButton filtersUpdateButton, CustomMaterialButton sortButton, RangeBar hotelFiltersDistanceRangeBar, RangeBar filtersPriceRangeBar, MaterialTextView hotelFiltersDistanceView, AppCompatImageButton btnDistanceClear, RecyclerView hotelFiltersStarsListView, RecyclerView additionalFieldsRecyclerView, RecyclerView hotelFiltersServicesListView, MaterialTextView aviaFiltersPriceTotalStartView, MaterialTextView aviaFiltersPriceTotalEndView, MaterialTextView additionalFieldsLabelView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.hotelFilterNameClearButton = hotelFilterNameClearButton;
        this.hotelFiltersNameInputView = hotelFiltersNameInputView;
        this.filtersUpdateButton = filtersUpdateButton;
        this.sortButton = sortButton;
        this.hotelFiltersDistanceRangeBar = hotelFiltersDistanceRangeBar;
        this.filtersPriceRangeBar = filtersPriceRangeBar;
        this.hotelFiltersDistanceView = hotelFiltersDistanceView;
        this.btnDistanceClear = btnDistanceClear;
        this.hotelFiltersStarsListView = hotelFiltersStarsListView;
        this.additionalFieldsRecyclerView = additionalFieldsRecyclerView;
        this.hotelFiltersServicesListView = hotelFiltersServicesListView;
        this.aviaFiltersPriceTotalStartView = aviaFiltersPriceTotalStartView;
        this.aviaFiltersPriceTotalEndView = aviaFiltersPriceTotalEndView;
        this.additionalFieldsLabelView = additionalFieldsLabelView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The labeled block gives every failed lookup one exit to the shared throw. id is set just
     * before each lookup, so after a break it names the view that was not found. Lookups run from
     * toolbar down to btnPriceClear, and the first absent one is the one reported.
     */
    public static FragmentHotelDetailedFilterBinding bind(View rootView) {
        // Kept outside the block so the throw can read the last id tried.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.hotelFilterNameClearButton;
            AppCompatImageButton hotelFilterNameClearButton = ViewBindings.findChildViewById(rootView, id);
            if (hotelFilterNameClearButton == null) break missingId;
            id = R.id.hotelFiltersNameInputView;
            TextInputEditText hotelFiltersNameInputView = ViewBindings.findChildViewById(rootView, id);
            if (hotelFiltersNameInputView == null) break missingId;
            id = R.id.filtersUpdateButton;
            CustomMaterialButton filtersUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (filtersUpdateButton == null) break missingId;
            id = R.id.sortButton;
            CustomMaterialButton sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) break missingId;
            id = R.id.hotelFiltersDistanceRangeBar;
            RangeBar hotelFiltersDistanceRangeBar = ViewBindings.findChildViewById(rootView, id);
            if (hotelFiltersDistanceRangeBar == null) break missingId;
            id = R.id.filtersPriceRangeBar;
            RangeBar filtersPriceRangeBar = ViewBindings.findChildViewById(rootView, id);
            if (filtersPriceRangeBar == null) break missingId;
            id = R.id.hotelFiltersDistanceView;
            MaterialTextView hotelFiltersDistanceView = ViewBindings.findChildViewById(rootView, id);
            if (hotelFiltersDistanceView == null) break missingId;
            id = R.id.btnDistanceClear;
            AppCompatImageButton btnDistanceClear = ViewBindings.findChildViewById(rootView, id);
            if (btnDistanceClear == null) break missingId;
            id = R.id.hotelFiltersStarsListView;
            RecyclerView hotelFiltersStarsListView = ViewBindings.findChildViewById(rootView, id);
            if (hotelFiltersStarsListView == null) break missingId;
            id = R.id.additionalFieldsRecyclerView;
            RecyclerView additionalFieldsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (additionalFieldsRecyclerView == null) break missingId;
            id = R.id.hotelFiltersServicesListView;
            RecyclerView hotelFiltersServicesListView = ViewBindings.findChildViewById(rootView, id);
            if (hotelFiltersServicesListView == null) break missingId;
            id = R.id.aviaFiltersPriceTotalStartView;
            MaterialTextView aviaFiltersPriceTotalStartView = ViewBindings.findChildViewById(rootView, id);
            if (aviaFiltersPriceTotalStartView == null) break missingId;
            id = R.id.aviaFiltersPriceTotalEndView;
            MaterialTextView aviaFiltersPriceTotalEndView = ViewBindings.findChildViewById(rootView, id);
            if (aviaFiltersPriceTotalEndView == null) break missingId;
            id = R.id.additionalFieldsLabelView;
            MaterialTextView additionalFieldsLabelView = ViewBindings.findChildViewById(rootView, id);
            if (additionalFieldsLabelView == null) break missingId;
            // The binding is created here, before the last lookup. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            FragmentHotelDetailedFilterBinding binding = new FragmentHotelDetailedFilterBinding((FrameLayout) rootView, toolbar, hotelFilterNameClearButton, hotelFiltersNameInputView, filtersUpdateButton, sortButton, hotelFiltersDistanceRangeBar, filtersPriceRangeBar, hotelFiltersDistanceView, btnDistanceClear, hotelFiltersStarsListView, additionalFieldsRecyclerView, hotelFiltersServicesListView, aviaFiltersPriceTotalStartView, aviaFiltersPriceTotalEndView, additionalFieldsLabelView);
            // Updating id before this lookup keeps the error message correct if btnPriceClear is
            // the view that is missing.
            id = R.id.btnPriceClear;
            // Written straight into the field, because the constructor does not take this view.
            binding.btnPriceClear = ViewBindings.findChildViewById(rootView, id);
            // If btnPriceClear is absent, control leaves the block and the binding built just
            // above is discarded, so callers never receive one with a null btnPriceClear.
            if (binding.btnPriceClear == null) break missingId;
            // Reached only when all sixteen lookups found a view.
            return binding;
        }
        // getResourceName turns the failed numeric id into its resource name, so the message shows
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
