/*
 * A no-argument callback that calls refresh on the captured TaxiServiceFragment and returns Unit;
 * the fragment is fixed at construction and held as long as the callback is.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.TaxiServiceFragment;

public final class TaxiServiceReloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final TaxiServiceFragment fragment;

    public TaxiServiceReloadAction(final TaxiServiceFragment taxiServiceFragment) {
        super(0);
        this.fragment = taxiServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TaxiServiceFragment serviceFragment = fragment;
        serviceFragment.refresh();
        return Unit.INSTANCE;
    }

}
