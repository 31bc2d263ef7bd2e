/*
 * A no-argument callback that launches RestoreServiceCoroutine in the coroutine scope of the
 * captured HotelServiceFragment's presenter and returns Unit without waiting for the coroutine.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import hotel.RestoreServiceCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServiceDataAction extends Lambda<Unit> implements Function0<Unit> {

    public final HotelServiceFragment fragment;

    public HotelServiceDataAction(final HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final HotelServicePresenter presenter = fragment.requirePresenter();
        // No progress state is shown before this launch, unlike the hotel cancel and purchase
        // actions. EmptyCoroutineContext leaves the scope's own context in effect.
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new RestoreServiceCoroutine(presenter, null));
        return Unit.INSTANCE;
    }

}
