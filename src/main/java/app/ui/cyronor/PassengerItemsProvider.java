/*
 * Supplies the passenger item adapter as a one-element list; CyroNorServiceItem hands it to the
 * InterceptorChain that builds the nested fast adapter.
 */
package app.ui.cyronor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class PassengerItemsProvider extends Lambda implements Function0 {

    public final CyroNorServiceItem item;

    public PassengerItemsProvider(CyroNorServiceItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public Object invoke() {
        final var key = CyroNorServiceItem.$$delegatedProperties[0];
        // Reads the holder through the item each time it is called, so it returns the state
        // current at call time.
        final var state = this.item.passengerItemAdapterHolder.getState(key);
        final var items = CollectionsKt.listOf(state);
        return items;
    }
}
