/*
 * Orders hotel variants by rating value by passing the second variant's value first to
 * compareValues.
 */
package app.hotel.variantlist;

import java.math.BigDecimal;
import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class RatingComparator<T> implements Comparator {
    // higher ratings come first
    @Override
    public final int compare(Object o, Object o1) {
        HotelVariant.Rating rating = ((HotelVariant) o1).getRating();
        // A missing rating counts as null, which compareValues ranks lowest; after the swap,
        // unrated variants sort last.
        BigDecimal value = rating != null ? rating.getValue() : null;
        HotelVariant.Rating otherRating = ((HotelVariant) o).getRating();
        return kotlin.comparisons.ComparisonsKt.compareValues(value, otherRating != null ? otherRating.getValue() : null);
    }
}
