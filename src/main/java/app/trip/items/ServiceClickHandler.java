/*
 * Click listener for TripExpenseItem rows that forwards the clicked row's service to the owning
 * TripExpenseTypeItem's onServiceClick callback.
 */
package app.trip.items;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import ru.cybenia.app.domain.model.service.CommonService;

public final class ServiceClickHandler extends Lambda implements Function4 {
    public final TripExpenseTypeItem owner;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        View v = (View) obj;
        IAdapter adapter = (IAdapter) obj2;
        TripExpenseItem item = (TripExpenseItem) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(item, "item");
        // A row without a service, or an owner without a callback, is ignored. The click is still
        // reported as handled because true is always returned.
        CommonService commonService = item.service;
        if (commonService != null) {
            Function1<CommonService, Unit> function1 = this.owner.onServiceClick;
            if (function1 != null) {
                function1.invoke(commonService);
            }
        }
        return Boolean.TRUE;
    }

    public ServiceClickHandler(TripExpenseTypeItem tripExpenseTypeItem) {
        super(4);
        this.owner = tripExpenseTypeItem;
    }
}
