/*
 * A no-argument function object that asks the held hotel variant map fragment to refresh each time
 * it is invoked. It returns Unit, as Function0 callers expect.
 */
package app.ui.hotel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantMapSingleFragment;

public final class HotelVariantMapRefreshAction extends Lambda implements Function0 {
    public final HotelVariantMapSingleFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    public HotelVariantMapRefreshAction(HotelVariantMapSingleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
