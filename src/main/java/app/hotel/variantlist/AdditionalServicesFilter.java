/*
 * Tests one hotel variant and passes it only when every additional service selected in the filter
 * appears among the variant's additions, matched by Long id. A null selection accepts every
 * variant.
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

public final class AdditionalServicesFilter extends Lambda implements Function1 {
    public final HotelDetailedFilter filter;

    @Override
    public final Object invoke(Object o) {
        HotelVariant variant = (HotelVariant) o;
        Intrinsics.checkNotNullParameter(variant, "variant");
        Set set = this.filter.getHotelAdditionalServicesSelected();
        if (set == null) {
            // No selection means no constraint on additions.
            return true;
        }
        Iterable additions = HotelDetailedFilter.HotelAdditionalField.Companion.getAdditionsFromVariant(variant);
        // The capacity hint falls back to 10 when additions is not a Collection.
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(additions, 10));
        for (HotelDetailedFilter.HotelAdditionalField field : (Iterable<HotelDetailedFilter.HotelAdditionalField>) additions) {
            ids.add(Long.valueOf(field.getId()));
        }
        // An empty selection is contained in any list and passes; selected {3, 7} against ids [3,
        // 5, 7] passes, against [3, 5] fails.
        return ids.containsAll(set);
    }

    public AdditionalServicesFilter(HotelDetailedFilter filter) {
        super(1);
        this.filter = filter;
    }
}
