/*
 * A deferred action that asks the expense report presenter to print the document for one bus
 * passenger, passing the passenger's service id and ticket id.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.BusPassenger;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public final class BusPassengerExpenseAction extends Lambda implements Function0 {
    public final BusPassenger $passenger;
    public final ExpenseReportFragment this$0;

    public BusPassengerExpenseAction(ExpenseReportFragment expenseReportFragment, BusPassenger busPassenger) {
        super(0);
        this.this$0 = expenseReportFragment;
        this.$passenger = busPassenger;
    }

    @Override
    public final Object invoke() {
        ExpenseReportPresenter presenter = this.this$0.getPresenter();
        BusPassenger busPassenger = this.$passenger;
        // A null passenger sends 0 for both values instead of skipping the call; the (int) cast
        // narrows the service id to what printTripDocument takes.
        int serviceId = busPassenger != null ? (int) busPassenger.getServiceId() : 0;
        BusPassenger busPassenger2 = this.$passenger;
        // Unlike the service id, the ticket id is passed without a cast; for example, service id 7
        // and ticket 31 print as (7, 31).
        presenter.printTripDocument(serviceId, busPassenger2 != null ? busPassenger2.getTicketId() : 0);
        return Unit.INSTANCE;
    }
}
