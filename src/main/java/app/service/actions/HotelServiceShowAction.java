/*
 * Starts cancelling a hotel ticket. invoke puts the presenter's view into its cancel-progress
 * state, then launches CancelTicketCoroutine in the presenter's coroutine scope and returns Unit
 * before the coroutine finishes.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import hotel.CancelTicketCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServiceShowAction extends Lambda<Unit> implements Function0<Unit> {

    public final HotelServiceFragment fragment;

    public HotelServiceShowAction(final HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final HotelServicePresenter presenter = fragment.requirePresenter();
        // Same order as HotelServiceHideAction, which launches the hotel CancelArbitraryCoroutine
        // instead; the progress call comes first so the view changes before any cancel work runs.
        presenter.getViewState().showCancelProgress();
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CancelTicketCoroutine(presenter, null));
        return Unit.INSTANCE;
    }

}
