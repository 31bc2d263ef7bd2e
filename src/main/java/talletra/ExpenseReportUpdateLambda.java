package talletra;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

/**
 * Callback that starts the report fragment's storage permission request through the static helper.
 */
public final class ExpenseReportUpdateLambda extends m_2 implements a_2 {
    public final ExpenseReportFragment fragment;

    public ExpenseReportUpdateLambda(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.fragment = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        ExpenseReportFragment.requestStoragePermission(this.fragment);
        return o_2.a;
    }
}
