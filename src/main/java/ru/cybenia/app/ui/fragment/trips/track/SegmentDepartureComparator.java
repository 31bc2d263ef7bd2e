package ru.cybenia.app.ui.fragment.trips.track;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;

/**
 * Raw Comparator over departure dates. Both arguments must be GarvaLin.Segment, or the casts
 * throw ClassCastException.
 */
public final class SegmentDepartureComparator<T> implements Comparator {

    public SegmentDepartureComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        return ComparisonsKt.compareValues(((GarvaLin.Segment)obj).getDepartureDate(),((GarvaLin.Segment)obj1).getDepartureDate());
    }

}
