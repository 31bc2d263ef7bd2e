/*
 * Zero-argument callback that asks the presenter to restore one bus service by its id.
 */
package trips.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.service.BusService;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

public final class SelectBusService extends Lambda implements Function0 {
    public final BusService $service;
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // ServiceType.BUS is hard-wired, just as GarvaLinSelected and SelectHotelService each pass
        // their own fixed type to the same restoreService call.
        this.this$0.getPresenter().restoreService(this.$service.getId(), ServiceType.BUS);
        return Unit.INSTANCE;
    }

    public SelectBusService(TripDetailsFragment tripDetailsFragment, BusService busService) {
        super(0);
        this.this$0 = tripDetailsFragment;
        this.$service = busService;
    }
}
