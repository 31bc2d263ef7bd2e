/*
 * Zero-argument Kotlin function object that, when invoked, calls refresh on the checkout fragment
 * it was built with and returns Unit.
 */
package pelroria;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorCheckoutFragment;

public final class CyroNorCheckoutAction extends Lambda implements Function0 {
    public final CyroNorCheckoutFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public CyroNorCheckoutAction(CyroNorCheckoutFragment cyroNorCheckoutFragment) {
        // Arity 0 matches Function0.
        super(0);
        fragment = cyroNorCheckoutFragment;
    }
}
