/*
 * Click listener for TripExpenseItem rows that routes the clicked row's expense to one of the
 * owning TripExpenseTypeItem's callbacks. The callback is chosen by the owner's expenseType, not
 * by anything on the row.
 */
package app.trip.items;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import ru.cybenia.app.domain.model.TripExpense;

public final class TripExpenseClickHandler extends Lambda implements Function4 {
    public final TripExpenseTypeItem owner;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        View v = (View) obj;
        IAdapter adapter = (IAdapter) obj2;
        TripExpenseItem item = (TripExpenseItem) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(item, "item");
        TripExpenseTypeItem tripExpenseTypeItem = this.owner;
        // Mapping: PREPAYMENT calls onExpenseEdit, EXPENSES calls onExpenseDelete and DAILY calls
        // onExpenseClick; any other type does nothing. A null callback is skipped. When a callback
        // is set, the row must carry an expense, because checkNotNull throws on null.
        switch (tripExpenseTypeItem.expenseType) {
            case PREPAYMENT: {
                Function1<TripExpense, Unit> function1 = tripExpenseTypeItem.onExpenseEdit;
                if (function1 != null) {
                    TripExpense tripExpense = item.expense;
                    Intrinsics.checkNotNull(tripExpense);
                    function1.invoke(tripExpense);
                }
                break;
            }
            case EXPENSES: {
                Function1<TripExpense, Unit> function12 = tripExpenseTypeItem.onExpenseDelete;
                if (function12 != null) {
                    TripExpense tripExpense2 = item.expense;
                    Intrinsics.checkNotNull(tripExpense2);
                    function12.invoke(tripExpense2);
                }
                break;
            }
            case DAILY: {
                Function1<TripExpense, Unit> function13 = tripExpenseTypeItem.onExpenseClick;
                if (function13 != null) {
                    TripExpense tripExpense3 = item.expense;
                    Intrinsics.checkNotNull(tripExpense3);
                    function13.invoke(tripExpense3);
                }
                break;
            }
            default:
                break;
        }
        // True is returned in every case, so the click counts as consumed even when no callback
        // ran.
        return Boolean.TRUE;
    }

    public TripExpenseClickHandler(TripExpenseTypeItem tripExpenseTypeItem) {
        super(4);
        this.owner = tripExpenseTypeItem;
    }
}
