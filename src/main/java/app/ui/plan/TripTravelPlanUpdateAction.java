package app.ui.plan;

import bd.a_2;
import cd.m_2;
import oc.o_2;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

/**
 * Invoking this only asks the fragment to request storage permission and returns.
 */
public final class TripTravelPlanUpdateAction extends m_2 implements a_2 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        TripTravelPlanFragment.requestStoragePermission(this.fragment);
        return o_2.a;
    }

    public TripTravelPlanUpdateAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
