/*
 * A zero-argument Kotlin function that, when invoked, calls refresh on the hotel detailed filter
 * fragment it was built with and returns Unit.
 */
package app.hotel.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelDetailedFilterFragment;

public final class FragmentRefreshAction extends Lambda implements Function0 {
    public final HotelDetailedFilterFragment fragment;

    public FragmentRefreshAction(HotelDetailedFilterFragment hotelDetailedFilterFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = hotelDetailedFilterFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
