/*
 * A deferred action that asks the expense report fragment to request storage permission when
 * invoked.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FragmentPrimaryAction extends Lambda implements Function0 {
    public final ExpenseReportFragment this$0;

    public FragmentPrimaryAction(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.this$0 = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        // Calls the fragment's static helper, passing the captured fragment explicitly, and
        // returns Unit.
        ExpenseReportFragment.requestStoragePermission(this.this$0);
        return Unit.INSTANCE;
    }
}
