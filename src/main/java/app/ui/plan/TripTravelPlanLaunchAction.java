package app.ui.plan;

import app.plan.TripPdfLoader;
import app.task.CoroutineLauncher;
import bd.a_2;
import cd.m_2;
import moxy.PresenterScopeKt;
import oc.o_2;
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

public final class TripTravelPlanLaunchAction extends m_2 implements a_2 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        // The presenter is read from the fragment on every invoke, not stored at construction.
        TripTravelPlanPresenter presenter = this.fragment.getPresenter();
        // The PDF loader runs in the presenter's scope, so the coroutine belongs to the presenter,
        // not the fragment.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new TripPdfLoader(presenter, null), 3);
        return o_2.a;
    }

    public TripTravelPlanLaunchAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
