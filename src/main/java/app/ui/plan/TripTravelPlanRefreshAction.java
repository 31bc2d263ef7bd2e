package app.ui.plan;

import bd.a_2;
import cd.m_2;
import oc.o_2;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

/**
 * Does exactly what TripTravelPlanUpdateAction does: it only requests storage permission through
 * the fragment.
 */
public final class TripTravelPlanRefreshAction extends m_2 implements a_2 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        TripTravelPlanFragment.requestStoragePermission(this.fragment);
        return o_2.a;
    }

    public TripTravelPlanRefreshAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
