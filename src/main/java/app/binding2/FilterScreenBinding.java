/*
 * Groups the views of a filter screen: three RangeBar views, four RecyclerView lists, seven star
 * images, many text views, a tab layout with a ViewPager2, a toolbar and a save button. The
 * constructor receives them in a different order from the field declarations and assigns each one
 * by name, so the field order has no effect on which view lands where. getRoot returns rootView,
 * the ConstraintLayout at the top of the hierarchy.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class FilterScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final CustomMaterialTextView ageFilterTitle;

    public final RecyclerView alcoholLayAnchor;

    public final CustomMaterialTextView applyFilter;

    public final RecyclerView chosenFilterList;

    public final RecyclerView citizenshipList;

    public final CustomMaterialTextView countryFilter;

    public final CustomMaterialTextView durationFilterTitle;

    public final CustomMaterialTextView durationLabelEnding;

    /**
     * One of three RangeBar fields. The constructor takes filterPrice, durationRangebar and
     * filterAge at separate positions, so check which argument lands here when editing a call.
     */
    public final RangeBar durationRangebar;

    public final MaterialTextView durationValue1;

    public final CustomMaterialTextInputEditText ecologyFilter;

    public final RangeBar filterAge;

    public final MaterialTextView filterAgeTo;

    public final CustomMaterialTextView filterClear;

    public final RangeBar filterPrice;

    public final MaterialButton filterSaveRequestBtn;

    /**
     * flagStars1 to flagStars7 form a fixed numbered series of separate fields. Adding or removing
     * one means changing the field, the constructor parameter and the assignment together.
     */
    public final AppCompatImageView flagStars1;

    public final AppCompatImageView flagStars2;

    public final AppCompatImageView flagStars3;

    public final AppCompatImageView flagStars4;

    public final AppCompatImageView flagStars5;

    public final AppCompatImageView flagStars6;

    public final AppCompatImageView flagStars7;

    public final CustomMaterialTextView hotelTitle;

    public final RecyclerView layAnchor;

    public final CustomMaterialTextView oldFilter;

    public final MaterialTextView priceFilterTitle;

    public final MaterialTextView priceLabelEnding;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    /**
     * Argument order differs from the field order: hotelTitle comes second here but is declared
     * near the end. With eight CustomMaterialTextView, seven AppCompatImageView, four
     * RecyclerView, four MaterialTextView and three RangeBar parameters, a positional mistake
     * among them compiles silently, so callers must match this exact sequence.
     */
    public FilterScreenBinding(
            ConstraintLayout rootView,
            CustomMaterialTextView hotelTitle,
            RecyclerView chosenFilterList,
            CustomMaterialTextView filterClear,
            RecyclerView layAnchor,
            RecyclerView alcoholLayAnchor,
            CustomMaterialTextInputEditText ecologyFilter,
            CustomMaterialTextView durationLabelEnding,
            MaterialTextView filterAgeTo,
            CustomMaterialTextView ageFilterTitle,
            RangeBar filterPrice,
            MaterialTextView priceFilterTitle,
            MaterialTextView priceLabelEnding,
            CustomMaterialTextView durationFilterTitle,
            RangeBar durationRangebar,
            MaterialTextView durationValue1,
            AppCompatImageView flagStars1,
            AppCompatImageView flagStars2,
            AppCompatImageView flagStars3,
            AppCompatImageView flagStars4,
            AppCompatImageView flagStars5,
            AppCompatImageView flagStars6,
            AppCompatImageView flagStars7,
            RangeBar filterAge,
            MaterialButton filterSaveRequestBtn,
            CustomMaterialTextView oldFilter,
            CustomMaterialTextView applyFilter,
            TabLayout tabLayout,
            Toolbar toolbar,
            RecyclerView citizenshipList,
            CustomMaterialTextView countryFilter,
            ViewPager2 viewPager
    ) {
        // After rootView, the assignments are listed alphabetically rather than in parameter
        // order. Each field gets the argument of the same name, with no null check.
        this.rootView = rootView;
        this.ageFilterTitle = ageFilterTitle;
        this.alcoholLayAnchor = alcoholLayAnchor;
        this.applyFilter = applyFilter;
        this.chosenFilterList = chosenFilterList;
        this.citizenshipList = citizenshipList;
        this.countryFilter = countryFilter;
        this.durationFilterTitle = durationFilterTitle;
        this.durationLabelEnding = durationLabelEnding;
        this.durationRangebar = durationRangebar;
        this.durationValue1 = durationValue1;
        this.ecologyFilter = ecologyFilter;
        this.filterAge = filterAge;
        this.filterAgeTo = filterAgeTo;
        this.filterClear = filterClear;
        this.filterPrice = filterPrice;
        this.filterSaveRequestBtn = filterSaveRequestBtn;
        this.flagStars1 = flagStars1;
        this.flagStars2 = flagStars2;
        this.flagStars3 = flagStars3;
        this.flagStars4 = flagStars4;
        this.flagStars5 = flagStars5;
        this.flagStars6 = flagStars6;
        this.flagStars7 = flagStars7;
        this.hotelTitle = hotelTitle;
        this.layAnchor = layAnchor;
        this.oldFilter = oldFilter;
        this.priceFilterTitle = priceFilterTitle;
        this.priceLabelEnding = priceLabelEnding;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView alone; none of the other fields is consulted.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
