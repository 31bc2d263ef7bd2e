/*
 * Click listener for the advance-report rows inside an EmployeeTalleTraItem. Whichever row is
 * clicked, it reports the owner's passenger and expense list through the owner's onExpensesChanged
 * callback and returns true to mark the click as handled.
 */
package app.trip.items;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class AdvanceReportClickHandler extends Lambda implements Function4 {
    public final EmployeeTalleTraItem owner;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        View v = (View) obj;
        IAdapter adapter = (IAdapter) obj2;
        AdvanceReportItem item = (AdvanceReportItem) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 2>");
        EmployeeTalleTraItem expensesItem = this.owner;
        // The clicked row is not passed on. Only the passenger and expenses stored in the owner
        // reach the callback, and the callback is invoked without a null check.
        expensesItem.onExpensesChanged.invoke(expensesItem.passenger, expensesItem.expenses);
        return Boolean.TRUE;
    }

    public AdvanceReportClickHandler(EmployeeTalleTraItem owner) {
        super(4);
        this.owner = owner;
    }
}
