/*
 * Orders hotel variants by distance in km from the city in the processor's search filter, nearest
 * first.
 */
package app.hotel.variantlist;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class DistanceComparator<T> implements Comparator {
    public final HotelVariantProcessor distanceCalculator;

    @Override
    public final int compare(Object o, Object o1) {
        // compareValues ranks a null distance before any number, so variants without a distance
        // sort first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((HotelVariant) o).distanceFromCityKm(this.distanceCalculator.searchFilter.getCity()), ((HotelVariant) o1).distanceFromCityKm(this.distanceCalculator.searchFilter.getCity()));
    }

    public DistanceComparator(HotelVariantProcessor distanceCalculator) {
        this.distanceCalculator = distanceCalculator;
    }
}
