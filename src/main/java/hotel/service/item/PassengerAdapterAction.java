/*
 * Builds the passenger FastAdapter for a HotelServiceItem by wrapping the ItemAdapter stored in
 * its passengerItemAdapter holder, so rows set there by bindView appear in the adapter.
 */
package hotel.service.item;

import kotlin.jvm.functions.Function0;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.internal.Lambda;

public final class PassengerAdapterAction extends Lambda<Object> implements Function0<Object> {
    public final HotelServiceItem item;

    public PassengerAdapterAction(HotelServiceItem hotelServiceItem) {
        super(0);
        this.item = hotelServiceItem;
    }

    @Override
    public final Object invoke() {
        // Index 0 of passengerProperties is the key for the passengerItemAdapter holder.
        return FastAdapter.Companion.with((IAdapter) this.item.passengerItemAdapter.getState(HotelServiceItem.passengerProperties[0]));
    }
}
