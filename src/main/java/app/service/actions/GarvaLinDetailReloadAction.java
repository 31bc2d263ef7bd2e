/*
 * A no-argument callback that calls refresh on the captured GarvaLinDetailFragment and returns
 * Unit; it holds a reference to that fragment for as long as the callback itself is held.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;

public final class GarvaLinDetailReloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final GarvaLinDetailFragment fragment;

    public GarvaLinDetailReloadAction(final GarvaLinDetailFragment garvaLinDetailFragment) {
        super(0);
        this.fragment = garvaLinDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final GarvaLinDetailFragment serviceFragment = fragment;
        serviceFragment.refresh();
        return Unit.INSTANCE;
    }

}
