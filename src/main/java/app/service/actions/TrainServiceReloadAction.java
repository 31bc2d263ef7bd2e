/*
 * A no-argument callback that calls refresh on the captured TrainServiceFragment and returns Unit;
 * the fragment is fixed at construction and held as long as the callback is.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;

public final class TrainServiceReloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrainServiceFragment fragment;

    public TrainServiceReloadAction(final TrainServiceFragment trainServiceFragment) {
        super(0);
        this.fragment = trainServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final TrainServiceFragment serviceFragment = fragment;
        serviceFragment.refresh();
        return Unit.INSTANCE;
    }

}
