/*
 * Zero-argument callback that asks the held variant list fragment to refresh and then returns
 * Unit; it holds no state besides that fragment reference.
 */
package talnorio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

public final class RefreshVariantsAction extends Lambda implements Function0 {
    public final AviaVariantListFragment fragment;

    public RefreshVariantsAction(AviaVariantListFragment aviaVariantListFragment) {
        super(0);
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
