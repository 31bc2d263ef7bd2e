/*
 * Links a plain zero-argument callback to coroutine work. Each invoke starts one new
 * BusServiceIssueReporter job for its bus service and returns without waiting.
 */
package trips.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.service.BusService;
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;
import app.trips2.BusServiceIssueReporter;

/**
 * Callback for one bus service. It hands the presenter's scope and a new BusServiceIssueReporter
 * for that service id to BuildersKt.launch.
 */
public final class LaunchBusDataSync extends Lambda implements Function0 {
    public final BusService $service;
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The presenter is fetched once, so the scope and the job share the same instance.
        TripDetailsPresenter presenter = this.this$0.getPresenter();
        long id = this.$service.getId();
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the job at once. The returned Job is dropped, so only the presenter scope can
        // cancel it.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BusServiceIssueReporter(presenter, id, null));
        return Unit.INSTANCE;
    }

    public LaunchBusDataSync(TripDetailsFragment tripDetailsFragment, BusService busService) {
        super(0);
        this.this$0 = tripDetailsFragment;
        this.$service = busService;
    }
}
