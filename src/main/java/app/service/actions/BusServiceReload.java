/*
 * Callback that starts the trip files permission request for the held BusServiceDetailFragment and
 * returns Unit.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;

public final class BusServiceReload extends Lambda implements Function0 {
    public final BusServiceDetailFragment $this_introduceService;

    public BusServiceReload(BusServiceDetailFragment busServiceDetailFragment) {
        super(0);
        this.$this_introduceService = busServiceDetailFragment;
    }

    @Override
    public final Object invoke() {
        // This is a static method on the fragment class, so the fragment is passed in explicitly
        // as its argument.
        BusServiceDetailFragment.requestTripFilesPermission(this.$this_introduceService);
        return Unit.INSTANCE;
    }
}
