/*
 * Fragment that lists transfer search results. onCreate moves the trip ID and search filter from
 * the arguments into the Moxy-injected presenter. onViewCreated builds the toolbar title from the
 * filter and attaches a FastAdapter to the recycler view. The FastAdapter wraps one ItemAdapter,
 * which the view methods fill: showProgress puts in three shimmer placeholders, populateVariants
 * replaces them with one item per variant, and hideProgress clears the list. showEmptyResult
 * publishes a search event and then calls refresh.
 */
package ru.cybenia.app.ui.fragment.variant.transfer.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import delegates.FastAdapterDelegate;
import delegates.ItemAdapterDelegate;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import bindings.ViewBindingUtils;

import collections.CollectionUtils;

import databinding.FragmentTransferVariantListBinding;

import app.ui.decoration.SpacingItemDecoration;

import app.events.EventBus;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;

import kotlin.jvm.functions.Function0;

import insets.WindowInsetsUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.ui.transfer.TransferVariantItem;

import java.util.ArrayList;
import java.util.List;


import moxy.presenter.InjectPresenter;

import app.module.SearchParam;

import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace;
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantListPresenter;

import items.ShimmerItem;

import transfer.TransferVariantClickAction;
import transfer.TransferVariantReloadAction;

import transfer.checkout.tasks.TransferVariantsView;

/**
 * Отображает фрагмент результатов поиска трансфера TransferVariantListFragment.
 */
public final class TransferVariantListFragment extends BaseFragment implements TransferVariantsView {
    /**
     * Metadata for the three delegated properties in index order (binding, itemAdapter,
     * fastAdapter); each getter picks its own entry by that index.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TransferVariantListFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTransferVariantListBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(TransferVariantListFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TransferVariantListFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};

    public static final Companion Companion = new Companion();

    @InjectPresenter
    public TransferVariantListPresenter presenter;

    public final FragmentViewBindingDelegate bindingDelegate = ViewBindingUtils.viewBinding(this, TransferVariantBindingFactory.instance);

    /**
     * Holds the one ItemAdapter that the view methods write to and the FastAdapter reads from.
     */
    public final ItemAdapterDelegate itemAdapterDelegate = new ItemAdapterDelegate<>();

    /**
     * Assigned in the constructor because its provider lambda has to reach this fragment's item
     * adapter.
     */
    public final FastAdapterDelegate fastAdapterDelegate;

    public TransferVariantListFragment() {
        super(Integer.valueOf(R.layout.fragment_transfer_variant_list));
        // Supplies the adapters the FastAdapter is built from
        final class AdaptersProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                TransferVariantListFragment fragment = TransferVariantListFragment.this;
                TransferVariantListFragment.Companion companion = TransferVariantListFragment.Companion;
                // The FastAdapter is built over a list holding only the item adapter, so every row
                // shown comes from getItemAdapter.
                return CollectionsKt.listOf(fragment.getItemAdapter());
            }

            public AdaptersProvider() {
                super(0);
            }
        }
        fastAdapterDelegate = new FastAdapterDelegate<>(new AdaptersProvider());
    }

    @Override
    public void populateVariants(List<TransferVariant> variants) {
        Intrinsics.checkNotNullParameter(variants, "variants");
        // Presizes the list to the number of variants.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variants, 10));
        for (TransferVariant transferVariant : variants) {
            TransferVariantListPresenter presenter;
            // activityResults is read again for every item, through the first entry of the
            // presenter's delegate metadata.
            arrayList.add(new TransferVariantItem(transferVariant, (presenter = getPresenter()).activityResults.getValue(presenter, TransferVariantListPresenter.$$delegatedProperties[0])));
        }
        ((IItemAdapter) getItemAdapter()).setNewList(arrayList, false);
    }

    @Override
    public void showProgress() {
        List list = CollectionsKt.listOf(new ShimmerItem[]{new ShimmerItem(4), new ShimmerItem(4), new ShimmerItem(4)});
        ((IItemAdapter) getItemAdapter()).setNewList(list, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle requireArguments = requireArguments();
        TransferVariantListPresenter presenter = getPresenter();
        long tripId = requireArguments.getLong("trip_id");
        // getLong gives 0 when trip_id is missing; the value is stored through the second entry of
        // the presenter's delegate metadata.
        presenter.tripIdDelegate.setValue(presenter, TransferVariantListPresenter.$$delegatedProperties[1], tripId);
        // filtering is not checked for null here, so searchFilter can be null; onViewCreated then
        // uses empty text.
        getPresenter().searchFilter = (TransferSearchFilter) requireArguments.getParcelable("filtering");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        WindowInsetsUtils.applyInsets(toolbar, true, false, 253);
        WindowInsetsUtils.applyInsets(view, false, true, 247);
        Toolbar toolbar2 = getBinding().toolbar;
        // The title is the departure description joined by a space to the arrow character in
        // titleParts[1]. With no filter or departure, the empty first part is still joined, so the
        // title starts with a space.
        String[] titleParts = new String[2];
        TransferSearchFilter filter = getPresenter().searchFilter;
        String arrivalDescription = null;
        TransferPlace departure;
        String departureDescription;
        if (filter != null && (departure = filter.getDeparture()) != null) {
            departureDescription = departure.getDescription();
        } else {
            departureDescription = null;
        }
        String empty = "";
        titleParts[0] = departureDescription == null ? "" : departureDescription;
        titleParts[1] = "\u279d";
        // A limit of -1 means no truncation, so the "..." marker is never added.
        String title = CollectionsKt.joinToString(CollectionsKt.listOf(titleParts), " ", "", "", -1, "...", null);
        TransferSearchFilter filter2 = getPresenter().searchFilter;
        if (filter2 != null) {
            TransferPlace arrival = filter2.getArrival();
            if (arrival != null) {
                arrivalDescription = arrival.getDescription();
            }
        }
        // The arrival description becomes the subtitle, or an empty string when the filter, the
        // arrival or its description is null.
        String subtitle = arrivalDescription != null ? arrivalDescription : empty;
        toolbar2.setBackButtonVisible(true);
        toolbar2.setTitle(title);
        toolbar2.setSubtitle(subtitle);
        toolbar2.setNavigationOnClickListener(new TransferVariantReloadAction(this));
        RecyclerView recyclerView = getBinding().variantRecyclerView;
        // Reads the FastAdapter through the third metadata entry and sets its click listener
        // before attaching it to the RecyclerView.
        FastAdapter adapter = fastAdapterDelegate.getValue($$delegatedProperties[2]);
        adapter.setOnClickListener(new TransferVariantClickAction(this));
        recyclerView.setAdapter(adapter);
        // Adds the spacing decoration only when the RecyclerView has none yet, so spacing does not
        // stack.
        if (recyclerView.getItemDecorationCount() == 0) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, -1));
        }
    }

    @Override
    public void showEmptyResult() {
        TransferVariantListPresenter presenter = getPresenter();
        SearchParam.NoArgsParam param = new SearchParam.NoArgsParam();
        ((EventBus) presenter.eventBus.getValue()).publish(param);
        refresh();
    }

    public final FragmentTransferVariantListBinding getBinding() {
        return (FragmentTransferVariantListBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        // Returns the adapter held by itemAdapterDelegate, using the second metadata entry.
        return itemAdapterDelegate.getValue($$delegatedProperties[1]);
    }

    public final TransferVariantListPresenter getPresenter() {
        // Throws UninitializedPropertyAccessException until Moxy has injected the presenter.
        TransferVariantListPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void hideProgress() {
        // Empties the adapter, removing shimmer placeholders and variant items alike.
        getItemAdapter().clear();
    }

    public static final class Companion {
    }

}
