/*
 * Wraps a call to the checkout fragment's refresh method as a no-argument Kotlin function that
 * returns Unit.
 */
package eq;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment;

public final class RefreshAction extends Lambda implements Function0 {
    public final AlraBexCheckoutFragment fragment;

    public RefreshAction(AlraBexCheckoutFragment alraBexCheckoutFragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = alraBexCheckoutFragment;
    }

    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
