package app.ui.plan;

import app.plan.TripTravelPlanCalendarInfoCoroutine;
import app.task.CoroutineLauncher;
import bd.a_2;
import cd.m_2;
import moxy.PresenterScopeKt;
import oc.o_2;
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

/**
 * Launches the calendar-info coroutine in the presenter's scope. The presenter is looked up fresh
 * on each invoke.
 */
public final class TripTravelPlanCollectAction extends m_2 implements a_2 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        TripTravelPlanPresenter presenter = this.fragment.getPresenter();
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new TripTravelPlanCalendarInfoCoroutine(presenter, null), 3);
        return o_2.a;
    }

    public TripTravelPlanCollectAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
