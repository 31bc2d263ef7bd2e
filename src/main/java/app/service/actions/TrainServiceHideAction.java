package app.service.actions;

import app.task.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

import train.CancelArbitrary;

/**
 * Train cancel action: shows cancel progress, then starts train.CancelArbitrary for the presenter.
 */
public final class TrainServiceHideAction extends Lambda implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    public TrainServiceHideAction(final TrainServiceFragment trainServiceFragment) {
        super(0);
        this.fragment = trainServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TrainServicePresenter presenter = fragment.getPresenter();
        // Uses the same progress-then-launch order as the other cancel actions, and the work ends
        // with the presenter.
        presenter.getViewState().showCancelProgress();
        a2_2.G(
                PresenterScopeKt.getPresenterScope(presenter),
                null,
                null,
                new CancelArbitrary(presenter, null),
                3
        );
        return Unit.INSTANCE;
    }

}
