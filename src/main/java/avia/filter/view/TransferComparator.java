/*
 * Sorts transfer details in ascending order of transfer count using Kotlin's compareValues.
 */
package avia.filter.view;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

/**
 * Orders transfer details by their transfer count.
 */
public final class TransferComparator<T> implements Comparator {
   /**
    * The comparator is raw, so both arguments are cast on each call and any other element type
    * fails with ClassCastException.
    */
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((AviaDetailedFilter.Transfer.TransferDetail)a).getTransferCount(), ((AviaDetailedFilter.Transfer.TransferDetail)b).getTransferCount());
   }
}
