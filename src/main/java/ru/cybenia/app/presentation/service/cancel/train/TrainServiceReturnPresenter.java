/*
 * Presenter that pairs each train ticket with its penalty and sends the pairs to a TicketsView
 * when the view first attaches, with Moxy supplying the view state through @InjectViewState. The
 * tickets list must be set before that attach, and penalties too unless tickets is empty. Its use
 * case, error reporter, message sender and event bus come from Koin lazily through this package's
 * providers. The service id is read through a FrozenVariable delegate.
 */
package ru.cybenia.app.presentation.service.cancel.train;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.bottomsheet.ReflectKt;

import app.core.FrozenVariable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.tickets.TicketsView;

import moxy.InjectViewState;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TrainServiceReturnPresenter extends BasePresenter<TicketsView> {

    public List<? extends CommonPassenger> tickets;

    public List<TrainTicketPenalty> penalties;

    public final CurrencySymbolDelegate currencySymbolDelegate = new CurrencySymbolDelegate();

    /**
     * getServiceId reads index 1, the serviceId entry, so the entries must stay in this order.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(TrainServiceReturnPresenter.class, "tripId", "getTripId()J", 0)),
            Reflection.property1(new PropertyReference1Impl(TrainServiceReturnPresenter.class, "serviceId", "getServiceId()J", 0)),
            ReflectKt.createProperty(TrainServiceReturnPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;")
    };

    public final Lazy serviceInteractor = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CancelTrainTicketUseCaseProvider(this));

    public final Lazy errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ErrorReporterProvider(this));

    public final Lazy messageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SystemMessageSenderProvider(this));

    public final Lazy eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusProvider(this));

    public final FrozenVariable<Long> serviceIdDelegate = new FrozenVariable<>();

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        TicketsView viewState = getViewState();
        List<? extends CommonPassenger> tickets = this.tickets;
        if (tickets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tickets");
            throw null;
        }
        // Presized to the ticket count, since collectionSizeOrDefault returns a collection's size
        // and uses 10 only for non-collections.
        ArrayList<Pair<CommonPassenger, TrainTicketPenalty>> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tickets, 10));
        for (CommonPassenger ticket : tickets) {
            // Checked inside the loop, so an empty tickets list yields an empty result and never
            // throws even when penalties is unset.
            List<TrainTicketPenalty> penalties = this.penalties;
            if (penalties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("penalties");
                throw null;
            }
            // First penalty belonging to this ticket, or null if there is none
            TrainTicketPenalty penalty = null;
            // Linear scan per ticket. For example, tickets with ids 1 and 2 and penalties for
            // ticket ids 2, 2 and 3 give (ticket 1, null) and (ticket 2, the first penalty for 2).
            for (TrainTicketPenalty candidate : penalties) {
                if (candidate.getTicketId() == ticket.getId()) {
                    penalty = candidate;
                    break;
                }
            }
            list.add(new Pair<>(ticket, penalty));
        }
        // Pairs keep the order of tickets, one per ticket.
        viewState.populateTickets(list);
    }

    public final long getServiceId() {
        return ((Number) this.serviceIdDelegate.getValue(this, delegatedProperties[1])).longValue();
    }

}
