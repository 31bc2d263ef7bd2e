/*
 * Orders hotel variants by total price, highest first, by swapping the arguments to compareValues,
 * so a null price sorts last.
 */
package app.hotel.variantlist;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class PriceDescComparatorAlt<T> implements Comparator<T> {
    @Override
    public final int compare(Object o, Object o1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((HotelVariant) o1).getTotalPrice(), ((HotelVariant) o).getTotalPrice());
    }
}
