/*
 * Tests one hotel variant and passes it only when its amenity ids include every amenity id
 * selected in the filter. The flag starts as true and is recomputed only when a selection exists,
 * so a null selection accepts all.
 */
package app.hotel.variantlist;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class AmenitiesFilterAlt extends Lambda implements Function1 {
    public final HotelDetailedFilter filter;

    public AmenitiesFilterAlt(HotelDetailedFilter filter) {
        super(1);
        this.filter = filter;
    }

    @Override
    public Object invoke(Object o) {
        HotelVariant variant = (HotelVariant) o;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // Default result when nothing is selected.
        boolean isValidIds = true;

        Set ids = this.filter.getHotelAmenitiesSelected();
        if (ids != null) {
            Iterable amenities = (Iterable) variant.getHotelAmenity();
            Collection amenityIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(amenities, 10));

            HotelVariant.SearchHotelAmenity amenity;
            // The update clause runs after the body reads each amenity, so every amenity's id is
            // added, cast to long and boxed as Long.
            for (Iterator iterator = amenities.iterator(); iterator.hasNext(); amenityIds.add((long) amenity.getId())) {
                amenity = (HotelVariant.SearchHotelAmenity) iterator.next();
            }

            // An empty selection passes; selected {4, 9} against amenity ids [4] fails because 9
            // is missing.
            isValidIds = ((List) amenityIds).containsAll(CollectionsKt.toList(ids));
        }

        return isValidIds;
    }
}
