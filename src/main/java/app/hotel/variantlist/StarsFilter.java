/*
 * Tests one hotel variant against the filter's selected star counts: an empty selection passes
 * every variant.
 */
package app.hotel.variantlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class StarsFilter extends Lambda implements Function1 {
    public final HotelDetailedFilter filter;

    @Override
    public Object invoke(Object o) {
        HotelVariant variant = (HotelVariant) o;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // Otherwise the stars must be in the selection; with {4, 5}, a 4-star variant stays and a
        // 3-star one is dropped.
        return this.filter.getSelectedStars().isEmpty() || this.filter.getSelectedStars().contains(variant.getStars());
    }

    public StarsFilter(HotelDetailedFilter filter) {
        super(1);
        this.filter = filter;
    }
}
