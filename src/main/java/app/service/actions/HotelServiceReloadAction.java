/*
 * A no-argument callback that calls refresh on the captured HotelServiceFragment and returns Unit,
 * so any holder of this Function0 can trigger a reload.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServiceReloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final HotelServiceFragment fragment;

    public HotelServiceReloadAction(final HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final HotelServiceFragment serviceFragment = fragment;
        serviceFragment.refresh();
        return Unit.INSTANCE;
    }

}
