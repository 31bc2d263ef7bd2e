/*
 * Adapts the one-argument action-button callback to the item's two-argument onActionClick, which
 * also receives the item's hotel service model.
 */
package hotel.service.item;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.ServiceAction;

public final class ServiceActionClickAction extends Lambda<Unit> implements Function1<ServiceAction, Unit> {
    public final HotelServiceItem item;

    public ServiceActionClickAction(HotelServiceItem hotelServiceItem) {
        super(1);
        this.item = hotelServiceItem;
    }

    @Override
    public final Unit invoke(ServiceAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HotelServiceItem hotelServiceItem = this.item;
        // The model is read at click time, so the callback receives the service bound at that
        // moment.
        hotelServiceItem.onActionClick.invoke((ru.cybenia.app.domain.model.service.hotel.HotelService) hotelServiceItem.getModel(), it);
        return Unit.INSTANCE;
    }
}
