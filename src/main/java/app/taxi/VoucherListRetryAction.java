/*
 * Retry callback for the taxi voucher list: invoking it with no arguments asks the list fragment
 * to refresh and returns Unit.
 */
package app.taxi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherListFragment;

public final class VoucherListRetryAction extends Lambda implements Function0 {
    public final TaxiVoucherListFragment fragment;

    public VoucherListRetryAction(TaxiVoucherListFragment taxiVoucherListFragment) {
        super(0);
        this.fragment = taxiVoucherListFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
