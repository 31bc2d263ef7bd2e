/*
 * Provides the adapter list for the nested FastAdapter of AcceptationSchemeViewHolder. Each invoke
 * reads the holder's ItemAdapter through itemAdapter with delegates[0] and returns it as a
 * one-element list.
 */
package app.acceptation.items;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ItemAdapterProvider extends Lambda implements Function0 {
    public final AcceptationSchemeItem.AcceptationSchemeViewHolder viewHolder;

    public ItemAdapterProvider(AcceptationSchemeItem.AcceptationSchemeViewHolder acceptationSchemeViewHolder) {
        super(0);
        this.viewHolder = acceptationSchemeViewHolder;
    }

    @Override
    public final Object invoke() {
        return java.util.Collections.singletonList((IAdapter) this.viewHolder.itemAdapter.getState(AcceptationSchemeItem.AcceptationSchemeViewHolder.delegates[0]));
    }
}
