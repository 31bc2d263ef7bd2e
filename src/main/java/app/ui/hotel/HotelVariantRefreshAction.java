/*
 * A no-argument function object that refreshes the held hotel variant details fragment each time
 * it is invoked. It returns Unit, as Function0 callers expect.
 */
package app.ui.hotel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantDetailsFragment;

public final class HotelVariantRefreshAction extends Lambda implements Function0 {
    public final HotelVariantDetailsFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    public HotelVariantRefreshAction(HotelVariantDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
