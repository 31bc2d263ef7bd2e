/*
 * Zero-argument Kotlin function that makes the expense report fragment refresh and returns Unit,
 * for code that expects a Function0.
 */
package talletra;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

public final class ExpenseReportReloadLambda extends Lambda implements Function0 {
    public final ExpenseReportFragment fragment;

    public ExpenseReportReloadLambda(ExpenseReportFragment expenseReportFragment) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.fragment = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
