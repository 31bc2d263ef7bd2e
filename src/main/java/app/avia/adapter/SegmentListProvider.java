/*
 * Each call to invoke returns an immutable one-element list. Its only element is the IAdapter that
 * the owner's airportsItemAdapter returns from getState for the first entry of
 * RouteViewHolder.propertyRefs.
 */
package app.avia.adapter;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SegmentListProvider extends Lambda implements Function0 {

    public final AviaFilterRouteItem.RouteViewHolder owner;

    public SegmentListProvider(AviaFilterRouteItem.RouteViewHolder viewHolder) {
        super(0);
        this.owner = viewHolder;
    }


    @Override
    public final Object invoke() {
        return java.util.Collections.singletonList((IAdapter) this.owner.airportsItemAdapter.getState(AviaFilterRouteItem.RouteViewHolder.propertyRefs[0]));
    }
}
