/*
 * Starts a hotel purchase. invoke shows the presenter's purchase-progress state, then launches
 * PurchaseTicketCoroutine in the presenter's coroutine scope and returns Unit without waiting.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import hotel.PurchaseTicketCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServiceRefreshAction2 extends Lambda<Unit> implements Function0<Unit> {

    public final HotelServiceFragment fragment;

    public HotelServiceRefreshAction2(final HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // requirePresenter is called on each invoke, so the presenter the fragment holds at that
        // moment is used.
        final HotelServicePresenter presenter = fragment.requirePresenter();
        // Shown first so the view is in its progress state before the coroutine starts; the train
        // purchase action uses the same order.
        presenter.getViewState().showPurchaseProgress();
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PurchaseTicketCoroutine(presenter, null));
        return Unit.INSTANCE;
    }

}
