/*
 * Bind callback for route rows of the points filter page. For each bound view holder, it wires the
 * clear button to deselect all airports in that row's adapter. It also installs an
 * AirportSelectionListener built from the holder, the fragment and the row position.
 */
package avia.filter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.avia.adapter.AviaFilterRouteItem;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaVariantFilterPagePointsFragment;

public final class PointsViewHolderBinder extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, View, Integer, Unit> {
    public final AviaVariantFilterPagePointsFragment fragment;

    public PointsViewHolderBinder(AviaVariantFilterPagePointsFragment aviaVariantFilterPagePointsFragment) {
        super(3);
        this.fragment = aviaVariantFilterPagePointsFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(RecyclerView.ViewHolder viewHolder, View view, Integer num) {
        RecyclerView.ViewHolder viewHolder2 = viewHolder;
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(viewHolder2, "vh");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The holder must be an AviaFilterRouteItem.RouteViewHolder; any other holder type throws
        // ClassCastException.
        AviaFilterRouteItem.RouteViewHolder routeViewHolder = (AviaFilterRouteItem.RouteViewHolder) viewHolder2;
        // setOnClickListener replaces any earlier listener, so repeated binds of one holder leave
        // a single handler.
        routeViewHolder.clearButton.setOnClickListener(v -> com.mikepenz.fastadapter.select.SelectExtensionKt.getSelectExtension(routeViewHolder.getAirportsFastAdapter2()).deselect());
        // The position captured here is the one at this bind; a later move of the row is not seen
        // until the next bind.
        com.mikepenz.fastadapter.select.SelectExtensionKt.getSelectExtension(routeViewHolder.getAirportsFastAdapter2()).setSelectionListener(new AirportSelectionListener(viewHolder2, this.fragment, intValue));
        return Unit.INSTANCE;
    }
}
