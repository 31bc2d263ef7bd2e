/*
 * Function0 callback that fetches the fragment's presenter and starts a
 * TripTravelPlanCalendarInfoCoroutine in that presenter's Moxy coroutine scope, then returns Unit
 * without waiting for the coroutine to finish.
 */
package app.ui.plan;

import app.plan.TripTravelPlanCalendarInfoCoroutine;
import app.task.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import moxy.PresenterScopeKt;
import kotlin.Unit;
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

public final class TripTravelPlanCollectAction extends Lambda implements Function0 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        // The presenter is fetched once and given to both the scope lookup and the coroutine, so
        // both use the same instance.
        TripTravelPlanPresenter presenter = this.fragment.getPresenter();
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new TripTravelPlanCalendarInfoCoroutine(presenter, null), 3);
        return Unit.INSTANCE;
    }

    public TripTravelPlanCollectAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
