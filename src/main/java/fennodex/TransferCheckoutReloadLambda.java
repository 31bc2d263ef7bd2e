/*
 * Kotlin zero-argument function that makes the checkout fragment refresh when invoked, then
 * returns Unit.
 */
package fennodex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

public final class TransferCheckoutReloadLambda extends Lambda implements Function0 {
    public final TransferVariantCheckoutFragment fragment;

    public TransferCheckoutReloadLambda(TransferVariantCheckoutFragment transferVariantCheckoutFragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
