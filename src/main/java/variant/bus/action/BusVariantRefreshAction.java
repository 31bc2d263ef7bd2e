/*
 * No-argument callback that asks the bus variant list fragment it holds to refresh.
 */
package variant.bus.action;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.bus.list.BusVariantListFragment;

public final class BusVariantRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final BusVariantListFragment fragment;

    public BusVariantRefreshAction(BusVariantListFragment busVariantListFragment) {
        super(0);
        this.fragment = busVariantListFragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.refresh();
        // Returning Unit lets this object serve wherever a Kotlin () -> Unit callback is expected.
        return Unit.INSTANCE;
    }
}
