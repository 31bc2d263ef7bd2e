package talletra;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

/**
 * Callback that asks the report fragment to show its file type selector.
 */
public final class ExpenseReportDataLambda extends m_2 implements a_2 {
    public final ExpenseReportFragment fragment;

    public ExpenseReportDataLambda(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.fragment = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.showFileTypeSelector();
        return o_2.a;
    }
}
