/*
 * Orders hotel variants by total price, lowest first; compareValues ranks a null price before
 * every other price.
 */
package app.hotel.variantlist;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class PriceAscComparatorAlt<T> implements Comparator<T> {

    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((HotelVariant) a).getTotalPrice(), ((HotelVariant) b).getTotalPrice());
    }
}
