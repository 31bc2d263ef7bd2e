/*
 * Three trip request categories, each holding an Android string resource id for its display name,
 * read through getNameRes.
 */
package ru.cybenia.app.domain.model.desktop;

import ru.cybenia.app.R;

public enum TripRequestCategory {
    ACCEPTATION(R.string.trip_category_acceptation),
    TIME_LIMIT(R.string.trip_category_timelimit),
    CANCELLATION(R.string.trip_category_cancellation);

    private final int nameRes;

    TripRequestCategory(final int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
