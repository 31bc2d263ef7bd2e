/*
 * Orders TrainSeat objects by getNumber using Kotlin's compareValues, which puts a null number
 * before any non-null one; elements that are not TrainSeat fail with ClassCastException.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.cybenia.app.domain.model.variant.train.TrainSeat;

public final class SeatNumberComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((TrainSeat) t).getNumber(), ((TrainSeat) t2).getNumber());
    }
}
