/*
 * Hosts the trips screen: a toolbar, tabs paired with a ViewPager2 of trip pages, and a search
 * panel with its own result list. The view binding, the search ItemAdapter and the FastAdapter
 * built on top of it are reached through delegates keyed by the propertyDelegates array, so each
 * getter depends on that array's order. Search state is split between views and the presenter's
 * searchText. onViewCreated restores it, resetSearch and resetSearchState clear it, and
 * onSearchCancelClick, which also runs on every pause, closes the open search panel. The presenter
 * drives loadEmptyState and resetSearch through the SearchView interface.
 */
package ru.cybenia.app.ui.fragment.trips.list;

import static app.task.ViewUtils.hide;
import static app.task.ViewUtils.show;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.binding2.FragmentTripsBinding;

import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.jvm.internal.Intrinsics;

import app.ui.click3.ClickHandler;
import app.ui.click3.DispatchingClickListener;

import trips.list.TripSearchOpenListener;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.trips.SearchView;

import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.ui.click.ClickDispatcher;

import app.module.SearchParam;

import app.ui.items.SearchItem;

import kotlin.reflect.KProperty;

import insets.InsetsUtils;


import trips.list.TripSearchItemClickListener;
import trips.list.TripSearchTextWatcher;

import moxy.presenter.InjectPresenter;

import app.avia.filter.TripsPagerAdapter;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.trips.TripsPresenter;

import tabs.TabConfigurator;

import viewbinding.BindingContext;

import app.locale.UiUtils;

public final class TripsFragment extends BaseFragment implements SearchView {

    /**
     * Delegate keys by index: 0 binding, 1 itemAdapter, 2 fastAdapter; the static block must fill
     * them in this order.
     */
    public static final KProperty<Object>[] propertyDelegates;

    @InjectPresenter
    public TripsPresenter presenter;

    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, TripsBindingFactory.INSTANCE);
    public final EventHolder itemAdapter = new EventHolder<>();
    /**
     * The FastAdapter is built from a supplier returning a one-element list holding the search
     * ItemAdapter, so search results are its only item source.
     */
    public final InterceptorChain fastAdapter = new InterceptorChain(() -> CollectionsKt.listOf(getItemAdapter()));

    public TripsFragment() {
        super(R.layout.fragment_trips);
    }

    /**
     * Full reset from outside the fragment: it empties both text fields and the result list, hides
     * both clear buttons and the dimming background, then tells the presenter through a
     * NoArgsParam event.
     */
    public static void resetSearchState(TripsFragment tripsFragment) {
        tripsFragment.getBinding().search.setText("");
        tripsFragment.getItemAdapter().clear();
        tripsFragment.getBinding().tripSearchView.setText("");
        hide(tripsFragment.getBinding().clearSearchTrips);
        hide(tripsFragment.getBinding().clearSearch);
        tripsFragment.setPrimaryBgVisible(false);
        tripsFragment.getPresenter().dispatchEvent(new SearchParam.NoArgsParam());
    }

    /**
     * Closes the search panel and returns to the collapsed search field; v itself is hidden last,
     * whichever view triggered the call.
     */
    public final void onSearchCancelClick(View v) {
        show(getBinding().tripSearchView);
        InsetsUtils.hideKeyboard(this);
        setPrimaryBgVisible(false);
        show(getBinding().tripSearchViewContainer);
        hide(getBinding().searchListContainer);

        getBinding().search.setText("");
        getBinding().search.clearFocus();

        hide(getBinding().clearSearch);
        getItemAdapter().clear();
        hide(v);
    }

    /**
     * The background and its title always switch together, so one never shows without the other.
     */
    public final void setPrimaryBgVisible(boolean visible) {
        View primaryBg = getBinding().primaryBg;
        Intrinsics.checkNotNullExpressionValue(primaryBg, "primaryBg");
        UiUtils.setVisible(primaryBg, visible);
        View primaryBgTitle = getBinding().primaryBgTitle;
        Intrinsics.checkNotNullExpressionValue(primaryBgTitle, "primaryBgTitle");
        UiUtils.setVisible(primaryBgTitle, visible);
    }

    @Override
    public final void onPause() {
        super.onPause();
        View primaryBg = getBinding().primaryBg;
        Intrinsics.checkNotNullExpressionValue(primaryBg, "primaryBg");
        // Passing primaryBg means that view is hidden twice on pause, once by setPrimaryBgVisible
        // and once as v; any open search is closed whenever the fragment pauses.
        onSearchCancelClick(primaryBg);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);

        TripsPagerAdapter tripsPagerAdapter = new TripsPagerAdapter(this);
        getBinding().viewPager.setAdapter(tripsPagerAdapter);
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild nearby pages.
        getBinding().viewPager.setOffscreenPageLimit(2);
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, new TabConfigurator(this, 13)).attach();

        FragmentTripsBinding binding = getBinding();

        binding.tripSearchView.setOnClickListener(new TripSearchOpenListener(this, binding));

        binding.search.setOnClickListener(new DispatchingClickListener(binding, 28));
        binding.clearSearch.setOnClickListener(new ClickHandler(this, 28));
        binding.clearSearchTrips.setOnClickListener(new ClickDispatcher(this, 29));

        TextView searchTextView = binding.search;
        Intrinsics.checkNotNullExpressionValue(searchTextView, "search");
        searchTextView.addTextChangedListener(new TripSearchTextWatcher(binding, this));

        binding.primaryBg.setOnClickListener(new DispatchingClickListener(this, 29));

        binding.primaryBgTitle.setOnClickListener(new DispatchingClickListener(this, 29));

        RecyclerView recyclerView = getBinding().searchListView;
        // Index 2 selects the fastAdapter delegate; the first access builds it from the supplier
        // above.
        FastAdapter searchAdapter = fastAdapter.getChain(propertyDelegates[2]);
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(searchAdapter);
        // Single selection that cannot be cleared by tapping the same item again; each change
        // redraws the affected items and is reported to TripSearchItemClickListener.
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(false);
        selectExtension.setSelectWithItemUpdate(true);
        selectExtension.setSelectionListener(new TripSearchItemClickListener(this));
        recyclerView.setAdapter(searchAdapter);

        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setGravityStart(true);
        toolbar2.setTitle(R.string.title_trips);
        toolbar2.setTitleTextSize(18.0f);
        toolbar2.setDividerVisible(false);

        // Restores the search text kept by the presenter, so it survives recreation of the view.
        getBinding().tripSearchView.setText(getPresenter().searchText);

        // The clear button appears only for non-empty text; for example, "" gives length 0 and the
        // button stays hidden.
        UiUtils.setVisible(getBinding().clearSearchTrips, getPresenter().searchText.length() > 0);
    }

    @Override
    public final void loadEmptyState(boolean isSearchAttempt) {
        UiUtils.setVisible(getBinding().tripSearchViewContainer, !isSearchAttempt);
        UiUtils.setVisible(getBinding().searchListContainer, isSearchAttempt);
    }

    @Override
    public final void resetSearch() {
        getBinding().search.setText(null);
        hide(getBinding().clearSearch);
        hide(getBinding().clearSearchTrips);
        getBinding().tripSearchView.setText(null);
        hide(getBinding().searchListContainer);
        show(getBinding().tripSearchViewContainer);
        getPresenter().searchText = "";
    }

    public final ItemAdapter getItemAdapter() {
        // Index 1 selects the itemAdapter delegate.
        return itemAdapter.getState(propertyDelegates[1]);
    }

    public final FragmentTripsBinding getBinding() {
        return (FragmentTripsBinding) binding.getValue(this, propertyDelegates[0]);
    }

    /**
     * Throws UninitializedPropertyAccessException if read before Moxy's binder has set the field.
     */
    public final TripsPresenter getPresenter() {
        TripsPresenter tripsPresenter = presenter;
        if (tripsPresenter != null) {
            return tripsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    static {
        // Index order here defines which delegate each getter reads.
        KProperty<Object>[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = ReflectKt.createProperty(TripsFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTripsBinding;");
        kPropertyArr[1] = ReflectKt.createProperty(TripsFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[2] = ReflectKt.createProperty(TripsFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;");
        propertyDelegates = kPropertyArr;
    }
}
