/*
 * Sorts TrainCarriage objects by getNumber ascending; ComparisonsKt.compareValues places null
 * numbers first, and non-carriage elements fail the cast.
 */
package app.mapper;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

public final class TrainCarriageNumberComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        TrainCarriage it = (TrainCarriage) t1;
        java.lang.Integer it2 = ((TrainCarriage) t2).getNumber();
        return ComparisonsKt.compareValues(it.getNumber(), it2);
    }
}
