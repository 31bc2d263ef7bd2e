/*
 * A no-argument Kotlin function that calls refresh on the held checkout fragment and returns Unit.
 * The fragment is captured at construction, and refresh acts on that instance each time this
 * function is invoked. The 0 passed to Lambda is the arity and matches Function0.
 */
package pelvovel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment;

public final class HotelCheckoutInvokeAction extends Lambda<Unit> implements Function0<Unit> {

    public HotelCheckoutInvokeAction(HotelVariantCheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final HotelVariantCheckoutFragment fragment;

    @Override
    public final Unit invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
