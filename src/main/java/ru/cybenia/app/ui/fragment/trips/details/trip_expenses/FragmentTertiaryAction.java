package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import bd.a_2;

import cd.m_2;

import oc.o_2;

/**
 * Only requests storage permission, exactly like the primary and secondary actions.
 */
public final class FragmentTertiaryAction extends m_2 implements a_2 {
    public final ExpenseReportFragment this$0;

    public FragmentTertiaryAction(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.this$0 = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        ExpenseReportFragment.requestStoragePermission(this.this$0);
        return o_2.a;
    }
}
