/*
 * Sorts FilterService values by ascending id. Because compare is raw, it casts both arguments, and
 * any other type throws ClassCastException.
 */
package ru.cybenia.app.ui.fragment.trips.details;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.service.FilterService;

/**
 * Orders filter services by id.
 */
public final class FilterServiceIdComparator<T> implements Comparator {

    @Override
    public final int compare(final Object o, final Object o2) {
        // For example, ids 3 and 1 give a positive result, so id 1 sorts first.
        return ComparisonsKt.compareValues(((FilterService) o).getId(), ((FilterService) o2).getId());
    }
}
