/*
 * Wraps the fragment's refresh in a zero-argument Kotlin function so it can be passed as a
 * callback. Each invoke calls refresh and then returns Unit.
 */
package app.ui.alraBexDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.alrabex.details.AlraBexVariantDetailsFragment;

public final class RefreshAction extends Lambda implements Function0 {
    public final AlraBexVariantDetailsFragment fragment;

    public RefreshAction(AlraBexVariantDetailsFragment fragment) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
