/*
 * Tests one hotel variant and passes it only when every amenity id selected in the filter is among
 * the variant's amenity ids. A null selection accepts every variant.
 */
package app.hotel.variantlist;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class AmenitiesFilter extends Lambda implements Function1 {
    public final HotelDetailedFilter filter;

    @Override
    public final Object invoke(Object o) {
        HotelVariant variant = (HotelVariant) o;
        Intrinsics.checkNotNullParameter(variant, "variant");
        Set set = this.filter.getHotelAmenitiesSelected();
        if (set == null) {
            // No selection means no constraint on amenities.
            return true;
        }
        Iterable amenities = variant.getHotelAmenity();
        // The capacity hint falls back to 10 when amenities is not a Collection.
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(amenities, 10));
        for (HotelVariant.SearchHotelAmenity amenity : (Iterable<HotelVariant.SearchHotelAmenity>) amenities) {
            ids.add(Long.valueOf(amenity.getId()));
        }
        // The selected set is copied into a list, and containsAll ignores order, so selected {2}
        // against amenity ids [1, 2] passes and against [1, 3] fails.
        return ids.containsAll(CollectionsKt.toList(set));
    }

    public AmenitiesFilter(HotelDetailedFilter filter) {
        super(1);
        this.filter = filter;
    }
}
