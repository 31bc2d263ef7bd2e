/*
 * Function0 callback that calls refresh on the wrapped TripTravelPlanFragment and returns Unit,
 * for places that need a no-argument Kotlin function.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

public final class TripTravelPlanViewAction extends Lambda implements Function0 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    public TripTravelPlanViewAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
