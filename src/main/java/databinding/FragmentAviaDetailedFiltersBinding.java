/*
 * Holds the views of a detailed flight filter screen, under a ConstraintLayout root. These include
 * a toolbar, tabs, a pager, a sort control, a name input, and lists for airlines, airports,
 * transfers and additional fields. Three range bars cover price, transfer duration and total
 * transfer duration, and there is an update button plus a clear button for each section. All
 * thirty-one child views are public final fields set once by the public constructor. Nothing here
 * finds views by id or handles input.
 */
package databinding;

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

public final class FragmentAviaDetailedFiltersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialTextView additionalFieldsLabelView;
    public final RecyclerView additionalFieldsRecyclerView;
    public final CustomMaterialTextView airportLayoutLabel;
    public final RecyclerView aviaCompanyRecyclerView;
    public final RecyclerView aviaFiltersAirportTransferListView;
    public final CustomMaterialTextInputEditText aviaFiltersNameInputView;
    /**
     * The price section has a single value text view, this total end view. Its range bar is
     * filtersPriceRangeBar further down, next to priceTitle.
     */
    public final CustomMaterialTextView aviaFiltersPriceTotalEndView;
    /**
     * Transfer duration uses a label, a RangeBar, and start and end MaterialTextViews. The total
     * variant below repeats the same four-view shape.
     */
    public final MaterialTextView aviaFiltersTransferDurationEndView;
    public final CustomMaterialTextView aviaFiltersTransferDurationLabelView;
    public final RangeBar aviaFiltersTransferDurationRangeBar;
    public final MaterialTextView aviaFiltersTransferDurationStartView;
    /**
     * Total transfer duration uses the same set of label, bar, start and end as above, but its
     * fields are declared in a different order.
     */
    public final MaterialTextView aviaFiltersTransferDurationTotalEndView;
    public final CustomMaterialTextView aviaFiltersTransferDurationTotalLabelView;
    public final RangeBar aviaFiltersTransferDurationTotalRangeBar;
    public final MaterialTextView aviaFiltersTransferDurationTotalStartView;
    /**
     * There are seven clear buttons, one for each filter section: additional fields, airlines,
     * airports, price, transfers, transfer duration and total transfer duration. All of them are
     * AppCompatImageView rather than button classes.
     */
    public final AppCompatImageView btnAdditionalClear;
    public final AppCompatImageView btnAirLineClear;
    public final AppCompatImageView btnAirportClear;
    public final AppCompatImageView btnPriceClear;
    public final AppCompatImageView btnTransferClear;
    public final AppCompatImageView btnTransferDurationClear;
    public final AppCompatImageView btnTransferDurationTotalClear;
    public final RangeBar filtersPriceRangeBar;
    public final MaterialButton filtersUpdateButton;
    public final CustomMaterialTextView priceTitle;
    public final CustomMaterialTextView sortButton;
    /**
     * The tab layout and the pager are exposed as separate fields, and nothing in this class links
     * them.
     */
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final RecyclerView transferRecyclerView;
    public final CustomMaterialTextView transferTitleView;
    public final ViewPager2 viewPager;
    /**
     * The constructor takes thirty-two positional arguments, and many share a type: eight
     * CustomMaterialTextView, seven AppCompatImageView, four RecyclerView, four MaterialTextView
     * and three RangeBar. Two arguments of the same type can be swapped without a compile error.
     * The fields are assigned in the same order they are declared.
     */
    public FragmentAviaDetailedFiltersBinding(ConstraintLayout rootView, CustomMaterialTextView additionalFieldsLabelView, RecyclerView additionalFieldsRecyclerView, CustomMaterialTextView airportLayoutLabel, RecyclerView aviaCompanyRecyclerView, RecyclerView aviaFiltersAirportTransferListView, CustomMaterialTextInputEditText aviaFiltersNameInputView, CustomMaterialTextView aviaFiltersPriceTotalEndView, MaterialTextView aviaFiltersTransferDurationEndView, CustomMaterialTextView aviaFiltersTransferDurationLabelView, RangeBar aviaFiltersTransferDurationRangeBar, MaterialTextView aviaFiltersTransferDurationStartView, MaterialTextView aviaFiltersTransferDurationTotalEndView, CustomMaterialTextView aviaFiltersTransferDurationTotalLabelView, RangeBar aviaFiltersTransferDurationTotalRangeBar, MaterialTextView aviaFiltersTransferDurationTotalStartView, AppCompatImageView btnAdditionalClear, AppCompatImageView btnAirLineClear, AppCompatImageView btnAirportClear, AppCompatImageView btnPriceClear, AppCompatImageView btnTransferClear, AppCompatImageView btnTransferDurationClear, AppCompatImageView btnTransferDurationTotalClear, RangeBar filtersPriceRangeBar, MaterialButton filtersUpdateButton, CustomMaterialTextView priceTitle, CustomMaterialTextView sortButton, TabLayout tabLayout, Toolbar toolbar, RecyclerView transferRecyclerView, CustomMaterialTextView transferTitleView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.additionalFieldsLabelView = additionalFieldsLabelView;
        this.additionalFieldsRecyclerView = additionalFieldsRecyclerView;
        this.airportLayoutLabel = airportLayoutLabel;
        this.aviaCompanyRecyclerView = aviaCompanyRecyclerView;
        this.aviaFiltersAirportTransferListView = aviaFiltersAirportTransferListView;
        this.aviaFiltersNameInputView = aviaFiltersNameInputView;
        this.aviaFiltersPriceTotalEndView = aviaFiltersPriceTotalEndView;
        this.aviaFiltersTransferDurationEndView = aviaFiltersTransferDurationEndView;
        this.aviaFiltersTransferDurationLabelView = aviaFiltersTransferDurationLabelView;
        this.aviaFiltersTransferDurationRangeBar = aviaFiltersTransferDurationRangeBar;
        this.aviaFiltersTransferDurationStartView = aviaFiltersTransferDurationStartView;
        this.aviaFiltersTransferDurationTotalEndView = aviaFiltersTransferDurationTotalEndView;
        this.aviaFiltersTransferDurationTotalLabelView = aviaFiltersTransferDurationTotalLabelView;
        this.aviaFiltersTransferDurationTotalRangeBar = aviaFiltersTransferDurationTotalRangeBar;
        this.aviaFiltersTransferDurationTotalStartView = aviaFiltersTransferDurationTotalStartView;
        this.btnAdditionalClear = btnAdditionalClear;
        this.btnAirLineClear = btnAirLineClear;
        this.btnAirportClear = btnAirportClear;
        this.btnPriceClear = btnPriceClear;
        this.btnTransferClear = btnTransferClear;
        this.btnTransferDurationClear = btnTransferDurationClear;
        this.btnTransferDurationTotalClear = btnTransferDurationTotalClear;
        this.filtersPriceRangeBar = filtersPriceRangeBar;
        this.filtersUpdateButton = filtersUpdateButton;
        this.priceTitle = priceTitle;
        this.sortButton = sortButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.transferRecyclerView = transferRecyclerView;
        this.transferTitleView = transferTitleView;
        this.viewPager = viewPager;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
