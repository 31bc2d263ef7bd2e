/*
 * A no-argument callback that asks the checkout fragment to refresh and returns Unit, usable
 * wherever a () -> Unit function is expected.
 */
package lanmetia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment;

public final class CheckoutRefreshAction extends Lambda implements Function0 {
    public final BusVariantCheckoutFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    public CheckoutRefreshAction(BusVariantCheckoutFragment busVariantCheckoutFragment) {
        // 0 is the function's arity, matching the empty invoke.
        super(0);
        this.fragment = busVariantCheckoutFragment;
    }
}
