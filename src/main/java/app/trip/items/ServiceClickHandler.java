package app.trip.items;

import android.view.View;

import ru.cybenia.app.domain.model.service.CommonService;

/**
 * Forwards the clicked row's service to the owner's `onServiceClick`.
 */
public final class ServiceClickHandler extends cd.m_2 implements bd.r_2 {
    public final TripExpenseTypeItem owner;

    @Override
    public final Object H(Object obj, Object obj2, Object obj3, Object obj4) {
        View v = (View) obj;
        ua.c_2 adapter = (ua.c_2) obj2;
        TripExpenseItem item = (TripExpenseItem) obj3;
        ((Number) obj4).intValue();
        cd.k_2.g(adapter, "<anonymous parameter 1>");
        cd.k_2.g(item, "item");
        CommonService commonService = item.service;
        // Nothing is called when the row has no service or the owner has no callback. The method
        // returns true either way.
        if (commonService != null) {
            bd.l_2<CommonService, oc.o_2> function1 = this.owner.onServiceClick;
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
