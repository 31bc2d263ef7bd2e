/*
 * Holds a fragment in a no-argument Kotlin callback that, when invoked, hands it to
 * ExpenseReportFragment.requestStoragePermission and returns Unit.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final ExpenseReportFragment fragment;

    @Override
    public final Object invoke() {
        ExpenseReportFragment.requestStoragePermission(fragment);
        return Unit.INSTANCE;
    }

    public ReloadAction(ExpenseReportFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
