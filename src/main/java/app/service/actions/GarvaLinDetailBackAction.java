/*
 * A no-argument callback that passes the captured GarvaLinDetailFragment to the fragment class's
 * static requestStoragePermission method and returns Unit.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;

/**
 * Requests storage permission through the fragment. Despite the different name, the body matches
 * GarvaLinDetailNavigateAction.
 */
public final class GarvaLinDetailBackAction extends Lambda<Unit> implements Function0<Unit> {

    public final GarvaLinDetailFragment fragment;

    public GarvaLinDetailBackAction(final GarvaLinDetailFragment garvaLinDetailFragment) {
        super(0);
        this.fragment = garvaLinDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final GarvaLinDetailFragment serviceFragment = fragment;
        // Kind 0 of ServiceActivityResultHandler is the branch that handles permission-result maps
        // for GarvaLinDetailFragment.
        GarvaLinDetailFragment.requestStoragePermission(serviceFragment);
        return Unit.INSTANCE;
    }

}
