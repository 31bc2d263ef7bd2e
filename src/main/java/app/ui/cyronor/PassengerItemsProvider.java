package app.ui.cyronor;

import bd.Function0;

import app.protobuf.l0_2;

/**
 * Supplies the passenger item adapter stored under property index 0 to passengerFastAdapterHolder.
 */
public final class PassengerItemsProvider extends cd.Lambda implements Function0 {

    public final CyroNorServiceItem item;

    public PassengerItemsProvider(CyroNorServiceItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public Object invoke() {
        final var key = CyroNorServiceItem.$$delegatedProperties[0];
        final var state = this.item.passengerItemAdapterHolder.getState(key);
        final var items = l0_2.s(state);
        return items;
    }
}
