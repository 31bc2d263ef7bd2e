/*
 * Callback that calls refresh on the held GarvaLinDirectionsFragment and returns Unit, so it can
 * serve as a no-argument action.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.GarvaLinDirectionsFragment;

public final class AviaDirectionsRefresh extends Lambda implements Function0 {
    public final GarvaLinDirectionsFragment $this_introduceService;

    public AviaDirectionsRefresh(GarvaLinDirectionsFragment garvaLinDirectionsFragment) {
        super(0);
        this.$this_introduceService = garvaLinDirectionsFragment;
    }

    @Override
    public final Object invoke() {
        this.$this_introduceService.refresh();
        return Unit.INSTANCE;
    }
}
