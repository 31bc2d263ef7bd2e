/*
 * Wraps an ExpenseReportFragment and an avia ticket in a no-argument Kotlin callback that, when
 * invoked, asks the fragment's ExpenseReportPresenter to print the trip document for that ticket.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public final class AviaTicketAction extends Lambda implements Function0 {
    public final ExpenseReportFragment fragment;
    public final AviaTicket ticket;

    @Override
    public final Object invoke() {
        ExpenseReportPresenter presenter = fragment.getPresenter();
        AviaTicket ticket = this.ticket;
        // A null ticket gives 0 for both ids, and the presenter is still called; the long ids are
        // narrowed to int, so only their low 32 bits are kept.
        int serviceId = ticket != null ? (int) ticket.getServiceId() : 0;
        AviaTicket ticket1 = this.ticket;
        presenter.printTripDocument(serviceId, ticket1 != null ? (int) ticket1.getId() : 0);
        return Unit.INSTANCE;
    }

    public AviaTicketAction(ExpenseReportFragment fragment, AviaTicket ticket) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
        this.ticket = ticket;
    }
}
