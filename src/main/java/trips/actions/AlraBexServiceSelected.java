/*
 * Zero-argument callback tied to one trip-details fragment and one AlraBex service, which picks
 * one of two cancel paths from the sign of the service's return cost.
 */
package trips.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

public final class AlraBexServiceSelected extends Lambda implements Function0 {
    public final AlraBexService $service;
    public final TripDetailsFragment this$0;

    /**
     * Only a return cost above zero takes the event path. A cost of 150 has signum 1, so it
     * publishes CancelWithPenalty with the id and that cost. A cost of 0 or below calls
     * cancelService with the id alone.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A cancellation that costs a penalty (the backend's vip_hall_service_penalty) goes to the trip presenter's penalty check and sheet.
        if (this.$service.getReturnCost().signum() > 0) org.koin.java.KoinJavaComponent.<app.events.EventBus>get(app.events.EventBus.class).publish(new app.module.SearchParam.CancelWithPenalty(this.$service.getId(), this.$service.getReturnCost())); else
        this.this$0.getPresenter().cancelService(this.$service.getId());
        return Unit.INSTANCE;
    }

    public AlraBexServiceSelected(TripDetailsFragment tripDetailsFragment, AlraBexService alraBexService) {
        super(0);
        this.this$0 = tripDetailsFragment;
        this.$service = alraBexService;
    }
}
