/*
 * A no-argument callback that calls purchaseTicket(0) on the presenter of the captured
 * GarvaLinDetailFragment, resolved through requirePresenter at call time, and returns Unit.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ru.cybenia.app.presentation.service.avia.GarvaLinPresenter;
import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;

public final class GarvaLinDetailLoadAction extends Lambda<Unit> implements Function0<Unit> {

    public final GarvaLinDetailFragment fragment;

    public GarvaLinDetailLoadAction(final GarvaLinDetailFragment garvaLinDetailFragment) {
        super(0);
        this.fragment = garvaLinDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final GarvaLinPresenter presenter = fragment.requirePresenter();
        KProperty<Object>[] dp = GarvaLinPresenter.delegatedProperties;
        // The argument is always the literal 0; a caller cannot pass a different value through
        // this callback.
        presenter.purchaseTicket(0);
        return Unit.INSTANCE;
    }

}
