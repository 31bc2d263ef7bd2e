/*
 * Zero-argument Kotlin function that calls ExpenseReportFragment's static requestStoragePermission
 * with the held fragment, then returns Unit.
 */
package talletra;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

public final class ExpenseReportUpdateLambda extends Lambda implements Function0 {
    public final ExpenseReportFragment fragment;

    public ExpenseReportUpdateLambda(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.fragment = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        // The helper is static on ExpenseReportFragment, so the fragment is passed as an argument
        // rather than being the receiver.
        ExpenseReportFragment.requestStoragePermission(this.fragment);
        return Unit.INSTANCE;
    }
}
