/*
 * Zero-argument callback that restores one hotel service through the trip-details presenter.
 */
package trips.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

public final class SelectHotelService extends Lambda implements Function0 {
    public final HotelService $service;
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id and ServiceType.HOTEL together tell restoreService what to restore. The type
        // comes from this class, not from the HotelService object, and the id is read when invoke
        // runs.
        this.this$0.getPresenter().restoreService(this.$service.getId(), ServiceType.HOTEL);
        return Unit.INSTANCE;
    }

    public SelectHotelService(TripDetailsFragment tripDetailsFragment, HotelService hotelService) {
        super(0);
        this.this$0 = tripDetailsFragment;
        this.$service = hotelService;
    }
}
