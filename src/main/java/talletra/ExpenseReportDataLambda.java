/*
 * Zero-argument Kotlin function that asks the expense report fragment to show its file type
 * selector, then returns Unit.
 */
package talletra;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

public final class ExpenseReportDataLambda extends Lambda implements Function0 {
    public final ExpenseReportFragment fragment;

    public ExpenseReportDataLambda(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.fragment = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        // Every invocation opens the selector again; no state is kept here.
        this.fragment.showFileTypeSelector();
        return Unit.INSTANCE;
    }
}
