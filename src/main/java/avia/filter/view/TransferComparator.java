package avia.filter.view;

import androidx.activity.v_2;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

/**
 * Orders transfer details by their transfer count.
 */
public final class TransferComparator<T> implements Comparator {
   /**
    * Both arguments must be TransferDetail, or the cast throws ClassCastException. A null argument
    * throws NullPointerException at getTransferCount.
    */
   public final int compare(Object a, Object b) {
      return v_2.d(((AviaDetailedFilter.Transfer.TransferDetail)a).getTransferCount(), ((AviaDetailedFilter.Transfer.TransferDetail)b).getTransferCount());
   }
}
