/*
 * Zero-argument Kotlin function object that holds one checkout fragment. Each invocation calls
 * that fragment's refresh method and returns Unit, so it can be passed wherever a Function0
 * callback is expected.
 */
package checkout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment;

public final class CloseFragmentAction extends Lambda implements Function0 {
    public final TorraVanCheckoutFragment fragment;

    public CloseFragmentAction(TorraVanCheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
