/*
 * Tests one hotel variant and passes it only when its total price lies within the selected range,
 * bounds inclusive. When a distance is selected, it also checks the km distance the processor
 * computes from the variant's coordinates. A null bound or a null distance removes that limit.
 */
package app.hotel.variantlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class PriceDistanceFilter extends Lambda implements Function1 {
    public final HotelDetailedFilter filter;
    public final HotelVariantProcessor distanceCalculator;

    @Override
    public final Object invoke(Object o) {
        HotelVariant variant = (HotelVariant) o;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // longValue drops any fraction before the bounds are compared.
        long price = variant.getTotalPrice().longValue();
        Number min1 = (Long) this.filter.getPriceRangeSelected().getFirst();
        // With range (100, null), a price of 150 passes the minimum and, since no maximum is set,
        // the maximum as well.
        boolean min = min1 == null || price >= min1.longValue();
        Number max1 = (Long) this.filter.getPriceRangeSelected().getSecond();
        boolean max = max1 == null || price <= max1.longValue();
        Number dist = this.filter.getHotelCurrentDistance();
        // Stays true when no distance is selected.
        boolean inRange = true;
        if (dist != null) {
            // The limit is taken as whole km and compared with a double, so a limit of 5 rejects a
            // distance of 5.2.
            long maxDistance = dist.longValue();
            double latitude = variant.getLatitude();
            // a variant farther away than the selected distance is filtered out
            if (HotelVariantProcessor.distanceKm(this.distanceCalculator, latitude, variant.getLongitude()) > maxDistance) {
                inRange = false;
            }
        }
        // All three checks must hold; price 150 with range (100, 120) fails whatever the distance.
        return min && max && inRange;
    }

    public PriceDistanceFilter(HotelDetailedFilter filter, HotelVariantProcessor distanceCalculator) {
        super(1);
        this.filter = filter;
        this.distanceCalculator = distanceCalculator;
    }
}
