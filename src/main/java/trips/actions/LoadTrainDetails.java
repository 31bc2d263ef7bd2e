/*
 * Unlike the other launch callbacks, this one touches the view before starting work. The success
 * state is set synchronously, and only then does the train job begin.
 */
package trips.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;
import ru.cybenia.app.presentation.trips.details.TripDetailsView;
import app.trips2.TrainIssueJob;

/**
 * Callback for one train service. It shows success on the view state, then hands a new
 * TrainIssueJob to BuildersKt.launch.
 */
public final class LoadTrainDetails extends Lambda implements Function0 {
    public final TrainService $service;
    public final TripDetailsFragment this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The presenter is read once: its view state receives the showSuccess call and its scope
        // hosts the job.
        TripDetailsPresenter presenter = this.this$0.getPresenter();
        long id = this.$service.getId();
        ((TripDetailsView) presenter.getViewState()).showSuccess();
        // Because showSuccess runs first, success is shown before TrainIssueJob has done any work.
        // The job uses the default start and no extra context, and invoke returns without waiting.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrainIssueJob(presenter, id, null));
        return Unit.INSTANCE;
    }

    public LoadTrainDetails(TripDetailsFragment tripDetailsFragment, TrainService trainService) {
        super(0);
        this.this$0 = tripDetailsFragment;
        this.$service = trainService;
    }
}
