/*
 * Orders two kotlin Pairs by their BigDecimal second element, ascending, through compareValues,
 * which ranks null first; it sorts airports by price.
 */
package app.avia.adapter;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;

import java.math.BigDecimal;
import java.util.Comparator;

public final class PriceComparator<T> implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            return ComparisonsKt.compareValues(
                    (BigDecimal) ((Pair) a).getSecond(),
                    (BigDecimal) ((Pair) b).getSecond()
            );
        }
    }
