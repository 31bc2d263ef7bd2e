package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;

/**
 * Asks the avia fragment to request storage permission. Its body matches
 * GarvaLinDetailBackAction, so a change to one may be needed in the other.
 */
public final class GarvaLinDetailNavigateAction extends Lambda<Unit> implements Function0<Unit> {

    public final GarvaLinDetailFragment fragment;

    public GarvaLinDetailNavigateAction(final GarvaLinDetailFragment garvaLinDetailFragment) {
        super(0);
        this.fragment = garvaLinDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final GarvaLinDetailFragment serviceFragment = fragment;
        GarvaLinDetailFragment.requestStoragePermission(serviceFragment);
        return Unit.INSTANCE;
    }

}
