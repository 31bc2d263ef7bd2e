/*
 * Orders hotel variants by distance in km from the city in the processor's search filter, nearest
 * first. The city is read from the filter on every comparison.
 */
package app.hotel.variantlist;

import java.math.BigDecimal;
import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.hotel.HotelCity;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class DistanceComparatorAlt<T> implements Comparator<T> {
    public final HotelVariantProcessor distanceCalculator;

    @Override
    public final int compare(Object a, Object b) {
        HotelVariant h1 = (HotelVariant) a;
        // Read here and again for the second variant, so both distances use the filter's city at
        // call time.
        HotelCity city = this.distanceCalculator.searchFilter.getCity();
        BigDecimal comp1 = h1.distanceFromCityKm(city);
        HotelVariant h2 = (HotelVariant) b;
        city = this.distanceCalculator.searchFilter.getCity();
        // A null distance ranks before any number, so those variants sort first.
        return kotlin.comparisons.ComparisonsKt.compareValues(comp1, h2.distanceFromCityKm(city));
    }

    public DistanceComparatorAlt(HotelVariantProcessor distanceCalculator) {
        this.distanceCalculator = distanceCalculator;

    }
}
