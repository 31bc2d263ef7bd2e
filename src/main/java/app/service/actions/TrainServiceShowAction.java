package app.service.actions;

import app.task.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

import train.PurchaseTicketContinuation;

/**
 * Train purchase action: shows purchase progress, then starts PurchaseTicketContinuation for the
 * presenter.
 */
public final class TrainServiceShowAction extends Lambda implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    public TrainServiceShowAction(final TrainServiceFragment trainServiceFragment) {
        super(0);
        this.fragment = trainServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TrainServicePresenter presenter = fragment.getPresenter();
        // Progress is set first, then the hand-off. presenterScope cancels the purchase if the
        // presenter is destroyed.
        presenter.getViewState().showPurchaseProgress();
        a2_2.G(
                PresenterScopeKt.getPresenterScope(presenter),
                null,
                null,
                new PurchaseTicketContinuation(presenter, null),
                3
        );
        return Unit.INSTANCE;
    }

}
