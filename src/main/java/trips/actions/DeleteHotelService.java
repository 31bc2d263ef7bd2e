/*
 * Zero-argument callback that cancels one hotel service by handing its id to the trip-details
 * presenter's cancelArbitrary.
 */
package trips.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

public final class DeleteHotelService extends Lambda implements Function0 {
    public final HotelService $service;
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read from the captured service each time invoke runs. Returning Unit.INSTANCE
        // only meets Function0's need for a result.
        this.this$0.getPresenter().cancelArbitrary(this.$service.getId());
        return Unit.INSTANCE;
    }

    public DeleteHotelService(TripDetailsFragment tripDetailsFragment, HotelService hotelService) {
        super(0);
        this.this$0 = tripDetailsFragment;
        this.$service = hotelService;
    }
}
