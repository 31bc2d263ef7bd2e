/*
 * Starts cancelling the hotel service. invoke puts the presenter's view into its cancel-progress
 * state. It then launches hotel.CancelArbitraryCoroutine, not the arbitrary-package class of the
 * same name, in the presenter's scope and returns Unit at once.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import hotel.CancelArbitraryCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServiceHideAction extends Lambda<Unit> implements Function0<Unit> {

    public final HotelServiceFragment fragment;

    public HotelServiceHideAction(final HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final HotelServicePresenter presenter = fragment.requirePresenter();
        // The progress state is set before the launch so the view changes before the coroutine
        // runs; HotelServiceShowAction uses the same order with CancelTicketCoroutine.
        presenter.getViewState().showCancelProgress();
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CancelArbitraryCoroutine(presenter, null));
        return Unit.INSTANCE;
    }

}
