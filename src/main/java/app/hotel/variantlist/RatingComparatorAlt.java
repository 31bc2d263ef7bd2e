/*
 * Orders hotel variants by rating value by passing the second variant's value to compareValues
 * first.
 */
package app.hotel.variantlist;

import java.math.BigDecimal;
import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class RatingComparatorAlt<T> implements Comparator<T> {
    // higher ratings come first
    @Override
    public final int compare(Object o, Object o1) {
        HotelVariant.Rating rating = ((HotelVariant) o1).getRating();
        // A missing Rating gives null, as does a Rating whose value is null.
        BigDecimal r1 = rating != null ? rating.getValue() : null;
        HotelVariant.Rating otherRating = ((HotelVariant) o).getRating();
        BigDecimal r2 = otherRating != null ? otherRating.getValue() : null;
        // Null ranks lowest and the arguments are swapped, so unrated variants come last.
        return kotlin.comparisons.ComparisonsKt.compareValues(r1, r2);
    }
}
