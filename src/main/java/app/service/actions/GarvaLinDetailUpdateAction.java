/*
 * A no-argument callback that resolves the presenter of the captured GarvaLinDetailFragment
 * through requirePresenter at call time and calls annulService on it, returning Unit.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.presentation.service.avia.GarvaLinPresenter;
import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;

public final class GarvaLinDetailUpdateAction extends Lambda<Unit> implements Function0<Unit> {

    public final GarvaLinDetailFragment fragment;

    public GarvaLinDetailUpdateAction(final GarvaLinDetailFragment garvaLinDetailFragment) {
        super(0);
        this.fragment = garvaLinDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final GarvaLinPresenter presenter = fragment.requirePresenter();
        // Unlike the train annul action, this callback sets no progress state before the call.
        presenter.annulService();
        return Unit.INSTANCE;
    }

}
