/*
 * Builds and sends a request to exchange selected air tickets. The constructor wraps five
 * Koin-backed dependencies in synchronized Lazy holders, which are resolved only when first read.
 * exchange walks the tickets list, keeps each ticket whose passenger full name is in
 * selectedTickets, appends the comment, and launches a SendMessageCoroutine in the presenter
 * scope. The message is addressed using dialogId and tripId, so both must be set before exchange
 * is called.
 */
package ru.cybenia.app.presentation.service.avia.exchange;

import kotlin.collections.EmptyList;

import app.avia.exchange.AviaTicketsView;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import app.dialog.usecase.SendMessageUseCase;
import ru.cybenia.app.global.presentation.BasePresenter;

/**
 * Moxy builds this presenter's view state through GarvaLinExchangePresenter$$ViewStateProvider.
 */
@InjectViewState
public final class GarvaLinExchangePresenter extends BasePresenter<AviaTicketsView> {
    public long endTime;
    public final Lazy fifthDependency$delegate;
    public final Lazy firstDependency$delegate;
    public final Lazy fourthDependency$delegate;
    public final Lazy secondDependency$delegate;
    /**
     * Keyed by passenger full-name strings, not by ticket. The set ignores a name checked twice,
     * and if one passenger holds two tickets, both tickets are sent when that name is present.
     */
    public LinkedHashSet selectedTickets;
    public final Lazy thirdDependency$delegate;
    public long startTime;
    /**
     * Starts empty, so calling exchange before tickets are assigned sends only the comment.
     */
    public List<AviaTicket> tickets = EmptyList.INSTANCE;
    public boolean exchangeInProgress;
    public long dialogId;
    /**
     * Zero means there is no trip: exchange then passes null as the trip id.
     */
    public long tripId;
    public boolean sendEvent;

    public GarvaLinExchangePresenter() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.firstDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ExchangeDependencyFirst(this));
        this.secondDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ExchangeDependencySecond(this));
        this.thirdDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ExchangeDependencyThird(this));
        this.fourthDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ExchangeDependencyFourth(this));
        this.fifthDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ExchangeDependencyFifth(this));
        this.selectedTickets = new LinkedHashSet<>();
    }
    /**
     * These getters return the Lazy holders themselves; callers must call getValue, which triggers
     * the Koin lookup on first use.
     */
    public final Lazy getSendMessageUseCase() { return firstDependency$delegate; }
    public final Lazy getEventBus() { return secondDependency$delegate; }
    public final Lazy getErrorHandler() { return fourthDependency$delegate; }
    public final Lazy getMessageDisplay() { return fifthDependency$delegate; }
    /** Passenger names of the checked tickets, in checking order. */
    public final LinkedHashSet<String> getSelectedPassengers() { return selectedTickets; }

    /**
     * Sends the exchange request for the checked passengers' tickets to the trip's support dialog,
     * with the user's comment.
     */
    public final void exchange(String comment) {
        StringBuilder text = new StringBuilder();
        // Lines follow the order of tickets, not the order in which passengers were checked.
        for (AviaTicket ticket : tickets) {
            if (selectedTickets.contains(ticket.getPassengerFio())) { // the sheet checks passengers by their full name
                text.append(ticket.getPassengerLastNameAndFirstName()).append(' ').append(ticket.getNumber()).append('\n');
            }
        }
        // Example: one selected ticket gives "P 123\n". With the comment "asap" the text becomes
        // "P 123\nasap"; without a comment, trim drops the trailing newline and leaves "P 123".
        if (comment != null && !comment.isEmpty()) text.append(comment);
        exchangeInProgress = sendEvent;
        SendMessageUseCase.SendMessageParams params = new SendMessageUseCase.SendMessageParams(
            dialogId, tripId == 0 ? null : tripId, 0, text.toString().trim(), kotlin.collections.CollectionsKt.emptyList(), null);
        app.avia.exchange.SendMessageCoroutine job = new app.avia.exchange.SendMessageCoroutine(this, params);
        kotlinx.coroutines.BuildersKt.launch(moxy.PresenterScopeKt.getPresenterScope(this),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, continuation) -> job.invoke(continuation));
    }
}
