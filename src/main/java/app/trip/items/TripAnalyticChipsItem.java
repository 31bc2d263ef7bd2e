/*
 * Shows a list of trip analytics as a nested RecyclerView of chips. The list is this item's model.
 * On each bindView it is turned into TripAnalyticChipItem rows, which are stored in the item
 * adapter held by analyticsItemAdapter. A Flexbox layout manager and the FastAdapter from
 * analyticsFastAdapter are then attached to the nested list. That FastAdapter is built around the
 * same item adapter, so it displays the rows set in bindView.
 */
package app.trip.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.ui.bottomsheet.ReflectKt;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import viewbinding.BindingContext;

import collections.CollectionUtils;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.binding2.ItemChipsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.analytics.TripAnalytic;

public final class TripAnalyticChipsItem extends ModelAbstractBindingItem {

    public final int typeId;

    /**
     * Holds the chip item adapter, read with getState(properties[0]).
     */
    public final EventHolder analyticsItemAdapter;

    /**
     * Of type {@link TripAnalyticChipItem}
     */
    public final InterceptorChain analyticsFastAdapter;

    /**
     * As in TripAnalyticChipItem, the list is stored as the model before the null check runs.
     */
    public TripAnalyticChipsItem(List<TripAnalytic> analytics) {
        super(analytics);
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.typeId = R.id.analytic_chip_items_id;
        this.analyticsItemAdapter = new EventHolder();
        this.analyticsFastAdapter = new InterceptorChain(new ItemAdapterProvider());
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter((ItemChipsBinding) binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        super.bindView((ItemChipsBinding) binding, payloads);

        // One chip item is created per analytic, in list order; an empty list gives an empty
        // adapter.
        Iterable chipList = (Iterable<TripAnalytic>) getModel();
        List addList = new ArrayList(CollectionUtils.sizeOf(chipList));
        Iterator chipIterator = chipList.iterator();

        while (chipIterator.hasNext()) {
            Object chipItem = chipIterator.next();
            TripAnalyticChipItem tripItem = new TripAnalyticChipItem((TripAnalytic) chipItem);
            addList.add(tripItem);
        }

        // setNewList replaces any chips an earlier bind left in the adapter. This matters because
        // the row view is recycled.
        this.analyticsItemAdapter.getState(properties[0]).setNewList(addList, false);
        final Object obj = ((ItemChipsBinding) binding).secondRecyclerView;
        // A new Flexbox layout manager is created and set on each bind, arranging the chips by
        // Flexbox rules rather than in a single list direction.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(BindingContext.getContext((ItemChipsBinding) binding));
        manager.setAlignItems(2);

        ((RecyclerView) obj).setLayoutManager((RecyclerView.LayoutManager) manager);
        // The FastAdapter comes from getChain(properties[1]) and is assigned after the layout
        // manager, replacing any adapter left from a previous bind.
        final Object obj2 = this.analyticsFastAdapter.getChain(properties[1]);
        ((RecyclerView) obj).setAdapter((RecyclerView.Adapter) obj2);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The layout's root is the RecyclerView itself, so it serves as both the root and the list
        // view of the binding.
        View v = inflater.inflate(R.layout.item_chips, parent, false);
        // Throws with the message "rootView" if inflation returned null.
        Objects.requireNonNull(v, "rootView");

        RecyclerView recyclerView = (RecyclerView) v;
        return new ItemChipsBinding(recyclerView, recyclerView);
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    /**
     * Key descriptors read by position: 0 for the item adapter, 1 for the FastAdapter.
     */
    public static final KProperty[] properties = new KProperty[]{
            ReflectKt.createProperty(TripAnalyticChipsItem.class, "analyticsItemAdapter", "getAnalyticsItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(TripAnalyticChipsItem.class, "analyticsFastAdapter", "getAnalyticsFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    /**
     * Gives the FastAdapter a one-element list containing the chip item adapter.
     */
    private final class ItemAdapterProvider extends Lambda implements Function0 {
        ItemAdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Object) java.util.Collections.singletonList((IAdapter) TripAnalyticChipsItem.this.analyticsItemAdapter.getState(TripAnalyticChipsItem.properties[0]));
        }
    }
}
