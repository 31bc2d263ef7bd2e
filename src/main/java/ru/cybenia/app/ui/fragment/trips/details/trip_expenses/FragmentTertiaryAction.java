/*
 * A deferred action that requests storage permission through the expense report fragment.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FragmentTertiaryAction extends Lambda implements Function0 {
    public final ExpenseReportFragment this$0;

    public FragmentTertiaryAction(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.this$0 = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        // Passes the captured fragment to the static helper; the result is always Unit.
        ExpenseReportFragment.requestStoragePermission(this.this$0);
        return Unit.INSTANCE;
    }
}
