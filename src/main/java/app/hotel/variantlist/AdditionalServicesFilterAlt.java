/*
 * Tests one hotel variant and passes it only when the variant's additions, turned into Long ids,
 * include every additional service selected in the filter. The result starts as true and is
 * recomputed only when a selection exists, so a null selection accepts every variant.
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

public final class AdditionalServicesFilterAlt extends Lambda implements Function1 {

    public final HotelDetailedFilter filter;

    public /* constructor */ AdditionalServicesFilterAlt(HotelDetailedFilter filter) {
        super(1);
        this.filter = filter;
    }

    @Override
    public Object invoke(Object o) {
        HotelVariant variant = (HotelVariant) o;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // Default result when nothing is selected.
        boolean isValidIds = true;
        Set ServicesSelected = this.filter.getHotelAdditionalServicesSelected();
        if (ServicesSelected != null) {
            Iterable additions = HotelDetailedFilter.HotelAdditionalField.Companion.getAdditionsFromVariant(variant);
            // Sized from additions when it is a Collection, otherwise from 10.
            Collection additionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(additions, 10));
            Iterator iterator = additions.iterator();

            while (iterator.hasNext()) {
                HotelDetailedFilter.HotelAdditionalField it = (HotelDetailedFilter.HotelAdditionalField) iterator.next();
                // Ids are boxed as Long so they match the selected set's elements under equals.
                additionIds.add(Long.valueOf(it.getId()));
            }

            // Order and duplicates are ignored; selected {2} with ids [1, 2, 2] passes, with [1,
            // 3] fails, and an empty selection always passes.
            isValidIds = ((List) additionIds).containsAll((Collection) ServicesSelected);
        }

        return isValidIds;
    }
}
