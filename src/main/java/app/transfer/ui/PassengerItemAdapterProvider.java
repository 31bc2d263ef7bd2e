/*
 * Supplies the passenger list adapter of one TransferServiceItem as a one-element IAdapter list.
 * It reads the adapter through delegatedProperties[0]. TransferServiceItem builds its
 * passengerFastAdapter from an instance of this class.
 */
package app.transfer.ui;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Класс обеспечивающий доступ к адаптеру.
 */
public final class PassengerItemAdapterProvider extends Lambda implements Function0 {
   public final TransferServiceItem transferItem;

   public PassengerItemAdapterProvider(TransferServiceItem transferItem) {
      super(0);
      this.transferItem = transferItem;
   }

   @Override
   public final Object invoke() {
      return java.util.Collections.singletonList((IAdapter) this.transferItem.passengerItemAdapter.getState(TransferServiceItem.delegatedProperties[0]));
   }
}
