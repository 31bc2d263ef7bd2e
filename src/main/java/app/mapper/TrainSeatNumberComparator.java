/*
 * Sorts TrainSeat objects by getNumber ascending; ComparisonsKt.compareValues places null numbers
 * first, and non-seat elements fail the cast.
 */
package app.mapper;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.train.TrainSeat;

public final class TrainSeatNumberComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        TrainSeat it = (TrainSeat) t1;
        java.lang.Integer it2 = ((TrainSeat) t2).getNumber();
        return ComparisonsKt.compareValues(it.getNumber(), it2);
    }
}
