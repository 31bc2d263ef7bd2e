/*
 * Orders hotel variants by total price, lowest first; compareValues ranks a null price before
 * every other price.
 */
package app.hotel.variantlist;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class PriceAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((HotelVariant) o).getTotalPrice(), ((HotelVariant) o1).getTotalPrice());
    }
}
