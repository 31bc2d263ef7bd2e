/*
 * Function0 callback that passes the wrapped fragment to the static
 * TripTravelPlanFragment.requestStoragePermission and returns Unit; its body matches
 * TripTravelPlanRefreshAction exactly.
 */
package app.ui.plan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

public final class TripTravelPlanUpdateAction extends Lambda implements Function0 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        TripTravelPlanFragment.requestStoragePermission(this.fragment);
        return Unit.INSTANCE;
    }

    public TripTravelPlanUpdateAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
