/*
 * Supplies the FastAdapter for a train service item's passenger list by wrapping that item's
 * passenger ItemAdapter. TrainServiceItem hands an instance of it to its passengerFastAdapter
 * delegate.
 */
package telsalia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;

public final class PassengerItemAdapterProvider extends Lambda<Object> implements Function0<Object> {
    public final TrainServiceItem this$0;

    public PassengerItemAdapterProvider(TrainServiceItem trainServiceItem) {
        super(0);
        this.this$0 = trainServiceItem;
    }

    @Override
    public final Object invoke() {
        // Index 0 of passengerAdapterProperties is the passengerItemAdapter property reference
        // that the delegate is read with.
        return FastAdapter.Companion.with((IAdapter) this.this$0.passengerItemAdapter.getValue(TrainServiceItem.passengerAdapterProperties[0]));
    }
}
