/*
 * A deferred action that asks the expense report presenter to print the document for one transfer
 * customer, passing the customer's service id and the customer's own id.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.transfer.TransferCustomer;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public final class TransferCustomerExpenseAction extends Lambda implements Function0 {
    public final TransferCustomer $customer;
    public final ExpenseReportFragment this$0;

    public TransferCustomerExpenseAction(ExpenseReportFragment expenseReportFragment, TransferCustomer transferCustomer) {
        super(0);
        this.this$0 = expenseReportFragment;
        this.$customer = transferCustomer;
    }

    @Override
    public final Object invoke() {
        ExpenseReportPresenter presenter = this.this$0.getPresenter();
        TransferCustomer transferCustomer = this.$customer;
        // A null customer still triggers the print call, with 0 for both values; each id is cast
        // to int to match the presenter's parameters.
        int serviceId = transferCustomer != null ? (int) transferCustomer.getServiceId() : 0;
        TransferCustomer transferCustomer2 = this.$customer;
        // Example: a customer with service id 9 and id 3 prints as (9, 3).
        presenter.printTripDocument(serviceId, transferCustomer2 != null ? (int) transferCustomer2.getId() : 0);
        return Unit.INSTANCE;
    }
}
