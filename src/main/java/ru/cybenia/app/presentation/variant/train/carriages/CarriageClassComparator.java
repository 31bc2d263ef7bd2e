/*
 * Sorts CarriageClass values by their enum ordinal, so lists follow declaration order; any other
 * argument type fails the cast with ClassCastException.
 */
package ru.cybenia.app.presentation.variant.train.carriages;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.service.train.CarriageClass;

public final class CarriageClassComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((CarriageClass) obj).ordinal(), ((CarriageClass) obj2).ordinal());
    }
}
