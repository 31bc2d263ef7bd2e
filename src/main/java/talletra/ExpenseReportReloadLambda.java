package talletra;

import bd.a_2;

import cd.m_2;

import oc.o_2;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

/**
 * Callback that reloads the expense report by calling the fragment's refresh.
 */
public final class ExpenseReportReloadLambda extends m_2 implements a_2 {
    public final ExpenseReportFragment fragment;

    public ExpenseReportReloadLambda(ExpenseReportFragment expenseReportFragment) {
        super(0);
        this.fragment = expenseReportFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return o_2.a;
    }
}
