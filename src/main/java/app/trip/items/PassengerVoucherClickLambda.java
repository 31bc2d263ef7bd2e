/*
 * Handles a click on one voucher row in a passenger's voucher list. It takes the clicked
 * TaxiVoucherItem and forwards the passenger's ID and that row's voucher to the onVoucherClick
 * callback of the owning PassengerVouchersItem.
 */
package app.trip.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.service.TaxiVoucher;

public final class PassengerVoucherClickLambda extends Lambda implements Function4 {

    public final PassengerVouchersItem passengerItem;

    public PassengerVoucherClickLambda(PassengerVouchersItem passengerItem) {
        super(4);
        this.passengerItem = passengerItem;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        TaxiVoucherItem taxiVoucherItem = (TaxiVoucherItem) p3;
        ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(taxiVoucherItem, "item");

        Function2<Long, TaxiVoucher, Unit> disposer = passengerItem.onVoucherClick;
        disposer.invoke(passengerItem.passenger.getPassengerId(), taxiVoucherItem.voucher);

        // Returning true tells FastAdapter that the click was consumed.
        return Boolean.TRUE;
    }
}
