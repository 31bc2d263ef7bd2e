/*
 * Callback that calls refresh on the held BusServiceDetailFragment and returns Unit, so it can
 * serve as a no-argument action.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;

public final class BusServiceRefresh extends Lambda implements Function0 {
    public final BusServiceDetailFragment $this_introduceService;

    public BusServiceRefresh(BusServiceDetailFragment busServiceDetailFragment) {
        super(0);
        this.$this_introduceService = busServiceDetailFragment;
    }

    @Override
    public final Object invoke() {
        this.$this_introduceService.refresh();
        return Unit.INSTANCE;
    }
}
