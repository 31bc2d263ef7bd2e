package app.ui.plan;

import bd.a_2;
import cd.m_2;
import oc.o_2;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

/**
 * Calls the plan fragment's refresh each time it is invoked. It keeps a strong reference to the
 * fragment.
 */
public final class TripTravelPlanViewAction extends m_2 implements a_2 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return o_2.a;
    }

    public TripTravelPlanViewAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
