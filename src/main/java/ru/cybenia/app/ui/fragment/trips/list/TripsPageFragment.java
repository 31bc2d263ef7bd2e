/*
 * Shows one tab of trips: a pull-to-refresh list fed by a FastAdapter that combines the trip items
 * with placeholder shimmer items, plus an empty-state view. The presenter calls showProgress,
 * populateTrips and hideProgress through TripsView, and reads flags such as tripsLoaded and
 * searchType to choose between showing items and the empty message. Instances must be made through
 * factory.newInstance, because onCreate requires the "is_only_my" argument. The adapter is wired
 * in onCreate, before any view exists, and attached to the RecyclerView in onViewCreated.
 */
package ru.cybenia.app.ui.fragment.trips.list;

import static insets.InsetsUtils.hideKeyboard;
import static app.task.ViewUtils.hide;
import static app.task.ViewUtils.show;

import com.mikepenz.fastadapter.IItemAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import bindings.TripsPageBinding;

import app.support.MultiCallbackWrapper;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.trips.TripsView;

import app.ui.decoration.SpacingItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.module.SearchParam;

import app.ui.items.ShimmerItem;

import java.util.ArrayList;
import java.util.List;

import androidx.core.os.BundleKt;

import kotlin.reflect.KProperty;


import listeners.EmptyStateClickListener;
import trips.list.TripsPageItemClickHandler;
import trips.list.TripsPageScrollListener;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import app.repository.RepositoryLabelProvider;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.EmptyStateView;
import ru.cybenia.app.presentation.trips.TripsPagePresenter;

import app.trip.items.TripItem;

import com.mikepenz.fastadapter.IItem;

import viewbinding.BindingContext;

public final class TripsPageFragment extends BaseFragment implements TripsView {

    /**
     * Delegate keys by index: 0 itemAdapter, 1 itemShimmer, 2 fastAdapter, 3 binding; the static
     * block fills them in this order.
     */
    public static final KProperty<Object>[] propertyDelegates;
    public static final TripsPageFactory factory;
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @InjectPresenter
    public TripsPagePresenter presenter;

    public final EventHolder itemAdapter = new EventHolder<>();
    public final EventHolder itemShimmer = new EventHolder<>();
    /**
     * Trip items come first and shimmer placeholders second, so placeholders show below any trips
     * already listed.
     */
    public final InterceptorChain fastAdapter = new InterceptorChain(
            () -> CollectionsKt.listOf(new ItemAdapter[]{itemAdapter.getState(propertyDelegates[0]), getItemShimmer()})
    );
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, TripsPageBindingFactory.INSTANCE);

    public TripsPageFragment() {
        super(R.layout.fragment_trips_page);
    }

    @Override
    public final void showProgress() {
        // Placeholders are added only when none are present, so repeated calls during one load
        // never stack. For example, a second call before hideProgress adds nothing, leaving three.
        if (getItemShimmer().getAdapterItems().isEmpty()) {
            List list = CollectionsKt.listOf(new ShimmerItem[]{new ShimmerItem(2), new ShimmerItem(2), new ShimmerItem(2)});
            getItemShimmer().add(list);
        }
    }

    @Override
    public final void populateTrips(List<Trip> trips) {
        Intrinsics.checkNotNullParameter(trips, "trips");
        getPresenter();
        CollectionsKt.toList(trips);

        if (getPresenter().tripsLoaded && trips.isEmpty()) {
            hideKeyboard(this);
        }

        // Non-empty results map each Trip to a TripItem labelled from the presenter's label
        // provider, then replace the whole trip list; the second setNewList argument is false.
        if (!trips.isEmpty()) {
            // For a List argument, collectionSizeOrDefault returns its size, so the capacity
            // equals the trip count.
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(trips, 10));
            
            for (Object obj : trips) {
                arrayList.add(new TripItem((Trip) obj, ((RepositoryLabelProvider) getPresenter().repositoryLabelProvider.getValue()).getLabel()));
            }
            ((IItemAdapter) itemAdapter.getState(propertyDelegates[0])).setNewList(arrayList, false);
            hide(getBinding().emptyContainer);
        } else if (getPresenter().tripsLoaded) {
            ((IItemAdapter) itemAdapter.getState(propertyDelegates[0])).clear();
            getPresenter().getEventBus().publish(new SearchParam.DefaultFlagParam());
            show(getBinding().emptyContainer);
            hideKeyboard(this);

            // A null searchType means no search is active, so the general empty texts are used;
            // otherwise the not-found texts are shown.
            int titleRes = getPresenter().searchType == null ? R.string.selector_nothing_here : R.string.selector_not_found_message;
            int subtitleRes = getPresenter().searchType == null ? R.string.selector_going_to_trip : R.string.selector_empty_search_description;

            EmptyStateView emptyStateView = getBinding().emptyStateView;
            emptyStateView.setTitle(titleRes);
            emptyStateView.setSubtitle(subtitleRes);
            emptyStateView.setOnClickListener(new EmptyStateClickListener(this, 0));

            // During a search the action button is styled as a reset; otherwise it offers the
            // find-services action.
            if (getPresenter().searchType != null) {
                EmptyStateView.styleResetButton(emptyStateView, R.color.colorPrimary, 2);
            } else {
                EmptyStateView.styleActionButton(emptyStateView, R.string.find_services);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments are set, so this
        // fragment must be created through newInstance.
        getPresenter().onlyActive = requireArguments().getBoolean("is_only_my");
        FastAdapter fastAdapter = getFastAdapter();
        // Listeners are set on the adapter here, before the view exists, so they survive view
        // recreation while the fragment lives.
        fastAdapter.setAttachDefaultListeners(true);
        fastAdapter.setOnBindViewHolderListener(new TripsPageScrollListener(this));
        fastAdapter.setOnClickListener(new TripsPageItemClickHandler(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView tripListView = getBinding().tripsListView;
        // The first getFastAdapter call builds the adapter through its supplier, reading both item
        // adapters.
        tripListView.setAdapter(getFastAdapter());
        tripListView.addItemDecoration(new SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, -1));

        getBinding().refreshLayout.setOnRefreshListener(new MultiCallbackWrapper(this, 8));
    }

    @Override
    public final void hideProgress() {
        // Stops the pull-to-refresh spinner and removes every shimmer placeholder, which lets the
        // next showProgress add a fresh set.
        getBinding().refreshLayout.setRefreshing(false);
        getItemShimmer().clear();
    }

    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> getFastAdapter() {
        // Index 2 selects the fastAdapter delegate.
        return fastAdapter.getChain(propertyDelegates[2]);
    }

    public final ItemAdapter getItemShimmer() {
        return itemShimmer.getState(propertyDelegates[1]);
    }

    public final TripsPageBinding getBinding() {
        // Index 3 selects the binding delegate; the binding is the last entry here, unlike in
        // TripsFragment.
        return (TripsPageBinding) binding.getValue(this, propertyDelegates[3]);
    }

    public final TripsPagePresenter getPresenter() {
        TripsPagePresenter tripsPagePresenter = presenter;
        if (tripsPagePresenter != null) {
            return tripsPagePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[4];
        kPropertyArr[0] = ReflectKt.createProperty(TripsPageFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[1] = ReflectKt.createProperty(TripsPageFragment.class, "itemShimmer", "getItemShimmer()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[2] = ReflectKt.createProperty(TripsPageFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;");
        kPropertyArr[3] = ReflectKt.createProperty(TripsPageFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTripsPageBinding;");
        propertyDelegates = kPropertyArr;
        // Created after the delegate array is filled; it holds no state of its own.
        factory = new TripsPageFactory();
    }

    public static final class TripsPageFactory {
        /**
         * Stores isOnlyMy under "is_only_my", the key onCreate reads into presenter.onlyActive.
         */
        public final TripsPageFragment newInstance(boolean isOnlyMy) {
            TripsPageFragment tripsPageFragment = new TripsPageFragment();
            Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair<>("is_only_my", Boolean.valueOf(isOnlyMy))});
            tripsPageFragment.setArguments(bundle);
            return tripsPageFragment;
        }
    }
}
