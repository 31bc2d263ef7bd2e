/*
 * Zero-argument callback for a hotel service fragment. Invoking it gets the presenter through
 * requirePresenter and shows the refresh progress on its view state. It then launches an
 * AnnulServiceCoroutine in the presenter's scope and returns Unit at once.
 */
package app.service.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import hotel.AnnulServiceCoroutine;
import moxy.PresenterScopeKt;
import kotlin.Unit;
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServiceRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final HotelServiceFragment fragment;

    public HotelServiceRefreshAction(HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override // bd.Function0
    public Unit invoke() {
        HotelServicePresenter presenter = this.fragment.requirePresenter();
        // The progress command is issued before the launch, so the view shows activity before the
        // coroutine starts.
        presenter.getViewState().showRefreshProgress();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnnulServiceCoroutine(presenter, null));
        return Unit.INSTANCE;
    }
}
