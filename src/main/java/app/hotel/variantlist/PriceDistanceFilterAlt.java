/*
 * Tests one hotel variant and passes it only when its total price lies within the selected range,
 * bounds inclusive, and, if a distance is selected, its km distance from the processor is no
 * greater. A null bound or a null distance removes that limit.
 */
package app.hotel.variantlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class PriceDistanceFilterAlt extends Lambda implements Function1 {
    public final HotelDetailedFilter filter;
    public final HotelVariantProcessor distanceCalculator;

    @Override
    public Object invoke(Object o) {
        HotelVariant variant = (HotelVariant) o;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // longValue drops any fraction, so only the whole price is checked against the bounds.
        long variantPrice = ((Number) variant.getTotalPrice()).longValue();
        // This flag holds the distance result: it stays true unless the distance check below
        // fails.
        boolean isValidMinPrice = true;
        Number minPrice = (Long) this.filter.getPriceRangeSelected().getFirst();
        // A null minimum passes; with minimum 200 and price 199 this is false.
        boolean isValidMinPrice_ = minPrice == null || variantPrice >= minPrice.longValue();
        Number maxPrice = (Long) this.filter.getPriceRangeSelected().getSecond();
        // A null maximum passes; the bound is inclusive, so price 300 with maximum 300 is true.
        boolean isValidMaxPrice = maxPrice == null || variantPrice <= maxPrice.longValue();
        Number maxDistance = this.filter.getHotelCurrentDistance();

        if (maxDistance != null) {
            // Compared as whole km against a double, so a limit of 5 rejects 5.2.
            long maxDistanceVal = maxDistance.longValue();
            double latitude = variant.getLatitude();
            if (HotelVariantProcessor.distanceKm(distanceCalculator, latitude, variant.getLongitude()) > maxDistanceVal) {
                isValidMinPrice = false;
            }
        }

        // Every check must hold for the variant to stay.
        return isValidMinPrice_ && isValidMaxPrice && isValidMinPrice;
    }

    public PriceDistanceFilterAlt(HotelDetailedFilter filter, HotelVariantProcessor distanceCalculator) {
        super(1);
        this.filter = filter;
        this.distanceCalculator = distanceCalculator;
    }
}
