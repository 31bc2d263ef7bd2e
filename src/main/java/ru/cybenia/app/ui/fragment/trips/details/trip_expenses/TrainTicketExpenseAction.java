/*
 * A deferred action that asks the expense report presenter to print the document for one train
 * ticket, passing the ticket's service id and its own id.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public final class TrainTicketExpenseAction extends Lambda implements Function0 {
    public final TrainTicket $ticket;
    public final ExpenseReportFragment this$0;

    public TrainTicketExpenseAction(ExpenseReportFragment expenseReportFragment, TrainTicket trainTicket) {
        super(0);
        this.this$0 = expenseReportFragment;
        this.$ticket = trainTicket;
    }

    @Override
    public final Object invoke() {
        ExpenseReportPresenter presenter = this.this$0.getPresenter();
        TrainTicket trainTicket = this.$ticket;
        // A null ticket sends 0 for both values rather than skipping the print request; each value
        // is cast to int for printTripDocument.
        int serviceId = trainTicket != null ? (int) trainTicket.getServiceId() : 0;
        TrainTicket trainTicket2 = this.$ticket;
        // Example: service id 5 and ticket id 88 print as (5, 88).
        presenter.printTripDocument(serviceId, trainTicket2 != null ? (int) trainTicket2.getId() : 0);
        return Unit.INSTANCE;
    }
}
