package app.trip.items;

import android.view.View;

import ru.cybenia.app.domain.model.TripExpense;

/**
 * Routes a click on an expense row to the callback for the owner's type.
 */
public final class TripExpenseClickHandler extends cd.m_2 implements bd.r_2 {
    public final TripExpenseTypeItem owner;

    @Override
    public final Object H(Object obj, Object obj2, Object obj3, Object obj4) {
        View v = (View) obj;
        ua.c_2 adapter = (ua.c_2) obj2;
        TripExpenseItem item = (TripExpenseItem) obj3;
        ((Number) obj4).intValue();
        cd.k_2.g(adapter, "<anonymous parameter 1>");
        cd.k_2.g(item, "item");
        TripExpenseTypeItem tripExpenseTypeItem = this.owner;
        // The switch uses the owner's `expenseType`, not the clicked item's expense type. Types
        // other than the three listed fall through with no call.
        switch (tripExpenseTypeItem.expenseType) {
            case PREPAYMENT: {
                bd.l_2<TripExpense, oc.o_2> function1 = tripExpenseTypeItem.onPrepaymentClick;
                // A null callback skips the call. The click still returns true.
                if (function1 != null) {
                    TripExpense tripExpense = item.expense;
                    cd.k_2.d(tripExpense);
                    function1.invoke(tripExpense);
                }
                break;
            }
            case EXPENSES: {
                bd.l_2<TripExpense, oc.o_2> function12 = tripExpenseTypeItem.onExpensesClick;
                if (function12 != null) {
                    TripExpense tripExpense2 = item.expense;
                    cd.k_2.d(tripExpense2);
                    function12.invoke(tripExpense2);
                }
                break;
            }
            case DAILY: {
                bd.l_2<TripExpense, oc.o_2> function13 = tripExpenseTypeItem.onDailyClick;
                if (function13 != null) {
                    TripExpense tripExpense3 = item.expense;
                    cd.k_2.d(tripExpense3);
                    function13.invoke(tripExpense3);
                }
                break;
            }
            default:
                break;
        }
        return Boolean.TRUE;
    }

    public TripExpenseClickHandler(TripExpenseTypeItem tripExpenseTypeItem) {
        super(4);
        this.owner = tripExpenseTypeItem;
    }
}
