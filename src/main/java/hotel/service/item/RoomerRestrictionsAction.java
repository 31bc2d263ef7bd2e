/*
 * Callback attached to one passenger chip of a hotel service. When invoked, it gathers the
 * service's restrictions whose user id equals this roomer's id. It then passes that filtered list
 * to the item's onPassengersChanged function.
 */
package hotel.service.item;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.hotel.HotelRoomer;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public final class RoomerRestrictionsAction extends Lambda<Unit> implements Function0<Unit> {
    public final HotelServiceItem item;
    public final HotelRoomer roomer;

    public RoomerRestrictionsAction(HotelServiceItem hotelServiceItem, HotelRoomer hotelRoomer) {
        super(0);
        this.item = hotelServiceItem;
        this.roomer = hotelRoomer;
    }

    @Override
    public final Unit invoke() {
        HotelServiceItem hotelServiceItem = this.item;
        Function1 onPassengersChanged = hotelServiceItem.onPassengersChanged;
        // The restrictions are read from the model when the chip fires, not when it was bound, so
        // they come from the item's current model.
        Iterable alleVoRestrictions = ((HotelService) hotelServiceItem.getModel()).getAlleVoRestrictions();
        HotelRoomer hotelRoomer = this.roomer;
        // Only the restrictions that belong to this roomer
        ArrayList list = new ArrayList();
        for (Object restriction : alleVoRestrictions) {
            Long userId = ((AlleVoRestriction) restriction).getUserId();
            long roomerId = hotelRoomer.getRoomerId();
            // A restriction with a null user id never matches. If nothing matches, an empty list
            // is still passed on.
            if (userId != null && userId.longValue() == roomerId) {
                list.add(restriction);
            }
        }
        onPassengersChanged.invoke(list);
        return Unit.INSTANCE;
    }
}
