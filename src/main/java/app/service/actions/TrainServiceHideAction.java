/*
 * Starts cancelling the train service. invoke puts the presenter's view into its cancel-progress
 * state, then launches the train CancelArbitrary coroutine in the presenter's scope and returns
 * Unit without waiting.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

import train.CancelArbitrary;

public final class TrainServiceHideAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    public TrainServiceHideAction(final TrainServiceFragment trainServiceFragment) {
        super(0);
        this.fragment = trainServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Unlike the hotel actions, the presenter comes from getPresenter rather than
        // requirePresenter.
        final TrainServicePresenter presenter = fragment.getPresenter();
        // Progress is shown first so the view already reflects the cancel when the coroutine
        // begins.
        presenter.getViewState().showCancelProgress();
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CancelArbitrary(presenter, null));
        return Unit.INSTANCE;
    }

}
