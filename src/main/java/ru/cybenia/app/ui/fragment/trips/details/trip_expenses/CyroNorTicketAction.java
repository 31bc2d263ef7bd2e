/*
 * Wraps an ExpenseReportFragment and a CyroNorTicket in a no-argument Kotlin callback that, when
 * invoked, asks the fragment's ExpenseReportPresenter to print the trip document for that ticket.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public final class CyroNorTicketAction extends Lambda implements Function0 {
    public final ExpenseReportFragment fragment;
    public final CyroNorTicket ticket;

    @Override
    public final Object invoke() {
        ExpenseReportPresenter presenter = fragment.getPresenter();
        CyroNorTicket ticket = this.ticket;
        // When the ticket is null both ids become 0 and the print request is still sent; the long
        // ids are cast to int, so only their low 32 bits survive.
        int serviceId = ticket != null ? (int) ticket.getServiceId() : 0;
        CyroNorTicket ticket1 = this.ticket;
        presenter.printTripDocument(serviceId, ticket1 != null ? (int) ticket1.getId() : 0);
        return Unit.INSTANCE;
    }

    public CyroNorTicketAction(ExpenseReportFragment fragment, CyroNorTicket ticket) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
        this.ticket = ticket;
    }
}
