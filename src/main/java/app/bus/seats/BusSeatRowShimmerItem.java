/*
 * Fills a list row with a loading placeholder while the real seat rows are not yet shown. The item
 * inflates a layout whose root is a RecyclerView. On each bind it gives that view the item's own
 * FastItemAdapter, holding a horizontal row of five ShimmerItem2 entries. Because the adapter is a
 * field, each item instance keeps one nested adapter across rebinds, and each bind replaces that
 * adapter's contents.
 */
package app.bus.seats;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding2.ItemBusRowShimmerBinding;
import kotlin.collections.CollectionsKt;
import app.ui.decoration.SpacingItemDecoration;
import app.ui.items.ShimmerItem2;

import viewbinding.BindingContext;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class BusSeatRowShimmerItem extends AbstractBindingItem {
    /**
     * There is one nested adapter per item instance. It is attached again to whichever
     * RecyclerView the item is bound to.
     */
    public final FastItemAdapter shimmerAdapter = new FastItemAdapter();

    @Override
    public final int getType() {
        // All instances share this view type, so FastAdapter reuses their view holders only for
        // each other.
        return R.id.bus_seat_row_shimmer_item_id;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_bus_row_shimmer, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The root of item_bus_row_shimmer must itself be a RecyclerView, otherwise this cast
        // fails.
        RecyclerView recyclerView = (RecyclerView) view;
        return new ItemBusRowShimmerBinding(recyclerView, recyclerView);
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemBusRowShimmerBinding binding = (ItemBusRowShimmerBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        RecyclerView recyclerView = binding.secondList;
        recyclerView.setAdapter(shimmerAdapter);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed. A fresh
        // layout manager is created on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(BindingContext.getContext(binding), 0, false));
        // Decorations stay on a recycled view, so adding one on every bind would stack the
        // spacing. Any decoration already present, of any kind, skips the add.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(BindingContext.getContext(binding), R.dimen.baseline_grid_10dp, -1));
        }
        // The same five placeholders, each built with 2, are set on every bind. setNewList
        // replaces the whole list instead of appending, so rebinding never grows the row beyond
        // five.
        List shimmerItems = CollectionsKt.listOf(new ShimmerItem2[]{new ShimmerItem2(2), new ShimmerItem2(2), new ShimmerItem2(2),new ShimmerItem2(2), new ShimmerItem2(2)});
        ((IItemAdapter) shimmerAdapter).setNewList(shimmerItems, false);
    }
}
