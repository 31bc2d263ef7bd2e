/*
 * Desktop screen: one RecyclerView whose FastAdapter stacks three item adapters, for request
 * categories, a trips header or filter row, and trip cards. The Moxy presenter fills these through
 * the DesktopTripsView callbacks. onCreate sets up the combined adapter once per instance: stable
 * ids, item clicks and the filter-button hook. onViewCreated attaches that adapter to the list and
 * sets up the toolbar and pull-to-refresh. Each show or populate callback swaps the contents of
 * one section only through setNewList, so sections load and update on their own.
 */
package ru.cybenia.app.ui.fragment.desktop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentDesktopBinding;
import app.callbacks.RefreshListener;
import app.core.EventHolder;
import delegates.FastAdapterDelegate;
import app.desktop.trips.DesktopTripsView;
import app.trip.items2.EmptyFiltersItem;
import app.trip.items2.EmptyTripItem;
import app.trip.items2.IxteToItem;
import app.trip.items2.TripCategoryItem;
import app.trip.items2.TripsHeaderItem;
import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;
import app.ui.hooks.ClickHook;
import app.ui.items.ShimmerItem;
import insets.InsetsUtils;
import viewbinding.BindingContext;


import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import desktop.delegate.FilterSheetDelegate;
import desktop.delegate.IxteToDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;


import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.IxteTo;
import ru.cybenia.app.domain.model.desktop.IxteToContainer;
import ru.cybenia.app.domain.model.desktop.TripRequestCategory;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.desktop.DesktopPresenter;

public final class DesktopFragment extends BaseFragment implements DesktopTripsView {
    /**
     * Property descriptors handed to the delegate getters by position: 0 binding, 1 categories, 2
     * header, 3 trips, 4 combined adapter. Reordering this array breaks every getter that indexes
     * into it.
     */
    public static final KProperty<?>[] delegatedProperties = {
            ReflectKt.createProperty(DesktopFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentDesktopBinding;"),
            ReflectKt.createProperty(DesktopFragment.class, "tripCategoryItemAdapter", "getTripCategoryItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(DesktopFragment.class, "tripsHeaderItemAdapter", "getTripsHeaderItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(DesktopFragment.class, "tripItemAdapter", "getTripItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(DesktopFragment.class, "desktopFastAdapter", "getDesktopFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    /**
     * Filled in by DesktopFragment$$PresentersBinder. It stays null until Moxy binds, so read it
     * through getPresenter, which fails loudly instead of returning null.
     */
    @InjectPresenter
    public DesktopPresenter presenter;

    /**
     * Produces FragmentDesktopBinding by applying DesktopViewBinder to the fragment's view, read
     * through getBinding.
     */
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, DesktopViewBinder.INSTANCE);

    /**
     * One holder per list section. The matching getter reads its ItemAdapter with getState and the
     * descriptor at the same index.
     */
    public final EventHolder tripCategoryItemAdapter$delegate = new EventHolder();

    public final EventHolder tripsHeaderItemAdapter$delegate = new EventHolder();

    public final EventHolder tripItemAdapter$delegate = new EventHolder();

    // Adapters are combined in order: categories, trips header, trips.
    public final FastAdapterDelegate desktopFastAdapter = new FastAdapterDelegate(() -> CollectionsKt.listOf(new ItemAdapter[]{
            getTripCategoryItemAdapter2(), getTripsHeaderItemAdapter2(), getTripItemAdapter2()}));

    /**
     * Passes the layout id to BaseFragment, which inflates the view that DesktopViewBinder later
     * binds.
     */
    public DesktopFragment() {
        super(Integer.valueOf(R.layout.fragment_desktop));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set up in onCreate rather than onViewCreated, so listeners and hooks are added once per
        // fragment and not again each time the view is recreated.
        FastAdapterDelegate interceptorChain = this.desktopFastAdapter;
        FastAdapter fastAdapter = interceptorChain.getValue(delegatedProperties[4]);
        // Stable ids let RecyclerView match items across the frequent setNewList swaps instead of
        // treating every row as new.
        fastAdapter.setHasStableIds(true);
        fastAdapter.setOnClickListener(new IxteToDelegate(this));
        // Fires only for clicks on a view with id desktopFiltersButton inside a list item; general
        // item clicks go to IxteToDelegate above.
        ClickHook clickHook = new ClickHook(R.id.desktopFiltersButton, new FilterSheetDelegate(this));
        fastAdapter.getEventHooks().add(clickHook);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);
        RecyclerView recyclerView = getBinding().itemList;
        // Reattaches the same FastAdapter instance on every view creation, so section contents
        // kept in the adapters show up again.
        recyclerView.setAdapter(this.desktopFastAdapter.getValue(delegatedProperties[4]));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, -1));
        Toolbar root = getBinding().toolbar;
        root.setGravityStart(true);
        root.setTitle(R.string.title_desktop);
        root.setTitleTextSize(18.0f);
        root.setDividerVisible(false);
        // Adds a 32 by 32 phone icon to the toolbar. The returned view gets the id
        // desktopSupportButton so it can be found later.
        Toolbar.addIconButton(root, R.drawable.ic_phone_new, 32, 32, null, 4, new desktop.support.DesktopSupportOpener(this), 8).setId(R.id.desktopSupportButton);
        // Swipe-to-refresh gestures go to a RefreshListener bound to this fragment; the spinner is
        // driven by showProgress and hideProgress.
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(this, 6));
    }

    @Override
    public void showTripShimmer() {
        // Two placeholder rows stand in for the trip section while loading and are replaced by the
        // next populateTrips call. The false argument drops any active adapter filter.
        List asList = CollectionsKt.listOf(new ShimmerItem[]{new ShimmerItem(1), new ShimmerItem(1)});
        ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> tripItemAdapter2 = getTripItemAdapter2();
        tripItemAdapter2.setNewList(asList, false);
    }

    @Override
    public void refresh() {
        // Lets the view side start a reload, which the presenter handles.
        getPresenter().refresh();
    }

    @Override
    public void showProgress() {
        getBinding().refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public void showCategoryShimmer() {
        // Three placeholders fill the category section; this ShimmerItem is a different class from
        // the trip placeholder above.
        List asList = CollectionsKt.listOf(new app.trip.items2.ShimmerItem[]{new app.trip.items2.ShimmerItem(0),
                new app.trip.items2.ShimmerItem(0), new app.trip.items2.ShimmerItem(0)});
        ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> tripCategoryItemAdapter2 = getTripCategoryItemAdapter2();
        tripCategoryItemAdapter2.setNewList(asList, false);
    }

    @Override
    public void removeEmptyFilter(IxteToContainer ixteToContainer) {
        Intrinsics.checkNotNullParameter(ixteToContainer, "ixteToContainer");
        // The header row shows only if at least one filter is available. For example, own false,
        // all false and manager true still shows it. All three false clears the section, so no
        // header or filter button appears.
        if (ixteToContainer.getOwnFilterAvailable() || ixteToContainer.getAllFilterAvailable() || ixteToContainer.getManagerFilterAvailable()) {
            ((IItemAdapter) getTripsHeaderItemAdapter2()).setNewList(CollectionsKt.listOf(new TripsHeaderItem()), false);
        } else {
            getTripsHeaderItemAdapter2().clear();
        }
    }

    @Override
    public void populateTrips(List<IxteTo> list) {
        Intrinsics.checkNotNullParameter(list, "trips");
        // A non-empty list gives one IxteToItem per trip, in list order. An empty list gives a
        // single EmptyTripItem, so the section is never blank.
        if (!list.isEmpty()) {
            // collectionSizeOrDefault returns the list size for a real collection, so the buffer
            // is sized exactly.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Every item gets the presenter's current lastMessage. Later changes to it show
                // only after the next populateTrips call.
                arrayList.add(new IxteToItem((IxteTo) it.next(), getPresenter().lastMessage));
            }
            ((IItemAdapter) getTripItemAdapter2()).setNewList(arrayList, false);
            return;
        }
        List singletonList = CollectionsKt.listOf(new EmptyTripItem());
        ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> tripItemAdapter2 = getTripItemAdapter2();
        tripItemAdapter2.setNewList(singletonList, false);
    }

    @Override
    public void populateRequestCounter(Map<TripRequestCategory, Integer> map) {
        Intrinsics.checkNotNullParameter(map, "counter");
        // One TripCategoryItem per map entry, in the map's iteration order. An empty map leaves
        // the category section empty.
        ArrayList arrayList = new ArrayList(map.size());
        Iterator<Map.Entry<TripRequestCategory, Integer>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TripRequestCategory, Integer> next = it.next();
            arrayList.add(new TripCategoryItem(next.getKey(), next.getValue().intValue()));
        }
        ((IItemAdapter) getTripCategoryItemAdapter2()).setNewList(arrayList, false);
    }

    @Override
    public void showFilterShimmer() {
        // Puts a placeholder in the header section while filter availability is still unknown.
        List singletonList = CollectionsKt.listOf(new EmptyFiltersItem());
        ((IItemAdapter) getTripsHeaderItemAdapter2()).setNewList(singletonList, false);
    }

    /**
     * The flag is not used. The header is rebuilt with a new TripsHeaderItem so that it binds
     * again and picks up the current state.
     */
    @Override
    public void updateFilteringIndicator(boolean z) {
        ((IItemAdapter) getTripsHeaderItemAdapter2()).setNewList(CollectionsKt.listOf(new TripsHeaderItem()), false);
    }

    public final FragmentDesktopBinding getBinding() {
        return (FragmentDesktopBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before Moxy has bound the presenter,
     * for example from a field initializer.
     */
    public final DesktopPresenter getPresenter() {
        DesktopPresenter desktopPresenter = this.presenter;
        if (desktopPresenter != null) {
            return desktopPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Each getter returns the section adapter held by its EventHolder; the three are combined into
     * desktopFastAdapter in this order.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getTripCategoryItemAdapter2() {
        return this.tripCategoryItemAdapter$delegate.getState(delegatedProperties[1]);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getTripItemAdapter2() {
        return this.tripItemAdapter$delegate.getState(delegatedProperties[3]);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getTripsHeaderItemAdapter2() {
        return this.tripsHeaderItemAdapter$delegate.getState(delegatedProperties[2]);
    }
}
