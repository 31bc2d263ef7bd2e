/*
 * Starts a train ticket purchase. invoke shows the presenter's purchase-progress state, then
 * launches PurchaseTicketContinuation in the presenter's coroutine scope and returns Unit without
 * waiting for the purchase.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

import train.PurchaseTicketContinuation;

public final class TrainServiceShowAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    public TrainServiceShowAction(final TrainServiceFragment trainServiceFragment) {
        super(0);
        this.fragment = trainServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TrainServicePresenter presenter = fragment.getPresenter();
        // Progress is set first, in the same order as the hotel purchase action, so the view
        // changes before the coroutine can run.
        presenter.getViewState().showPurchaseProgress();
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PurchaseTicketContinuation(presenter, null));
        return Unit.INSTANCE;
    }

}
