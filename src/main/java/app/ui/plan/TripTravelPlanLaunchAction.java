/*
 * Function0 callback that fetches the fragment's presenter and launches a TripPdfLoader in the
 * presenter's Moxy coroutine scope, returning Unit at once while the loading runs on.
 */
package app.ui.plan;

import app.plan.TripPdfLoader;
import app.task.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import moxy.PresenterScopeKt;
import kotlin.Unit;
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

public final class TripTravelPlanLaunchAction extends Lambda implements Function0 {
    public final TripTravelPlanFragment fragment;

    @Override
    public final Object invoke() {
        // A single presenter reference feeds both the scope and the loader, keeping them on one
        // instance.
        TripTravelPlanPresenter presenter = this.fragment.getPresenter();
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new TripPdfLoader(presenter, null), 3);
        return Unit.INSTANCE;
    }

    public TripTravelPlanLaunchAction(TripTravelPlanFragment tripTravelPlanFragment) {
        super(0);
        this.fragment = tripTravelPlanFragment;
    }
}
