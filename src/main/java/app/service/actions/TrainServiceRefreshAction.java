/*
 * Starts annulling the train service. invoke switches the presenter's view to its annul-progress
 * state, then launches the AnnulService coroutine in the presenter's scope and returns Unit before
 * it completes.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

import train.AnnulService;

public final class TrainServiceRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    public TrainServiceRefreshAction(final TrainServiceFragment trainServiceFragment) {
        super(0);
        this.fragment = trainServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TrainServicePresenter presenter = fragment.getPresenter();
        // The progress state is set before the launch, whereas the avia annul action calls
        // annulService directly with no progress call.
        presenter.getViewState().showAnnulProgress();
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new AnnulService(presenter, null));
        return Unit.INSTANCE;
    }

}
