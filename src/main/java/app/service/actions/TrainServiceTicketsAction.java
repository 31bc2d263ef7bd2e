/*
 * Captures both the train fragment and a TrainService at construction. On invoke it reads that
 * service's ticket list and launches CalculateTrainFees with the presenter and those tickets in
 * the presenter's coroutine scope, returning Unit without waiting.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

import train.CalculateTrainFees;

public final class TrainServiceTicketsAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    /**
     * Fixed at construction; getTickets is called on this same object at every invoke, so each
     * call uses whatever list it returns then.
     */
    public final TrainService service;

    public TrainServiceTicketsAction(final TrainServiceFragment trainServiceFragment, final TrainService trainService) {
        super(0);
        this.fragment = trainServiceFragment;
        this.service = trainService;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TrainServicePresenter presenter = fragment.getPresenter();
        final List<TrainTicket> tickets = this.service.getTickets();
        // A null ticket list throws here, before any coroutine is launched; this launch shows no
        // progress state.
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CalculateTrainFees(presenter, tickets, null));
        return Unit.INSTANCE;
    }

}
