package app.service.actions;

import bd.Function0;
import cd.Lambda;
import app.task.a2_2;
import hotel.AnnulServiceCoroutine;
import moxy.PresenterScopeKt;
import oc.Unit;
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;

public final class HotelServiceRefreshAction extends Lambda implements Function0<Unit> {
    public final HotelServiceFragment fragment;

    public HotelServiceRefreshAction(HotelServiceFragment hotelServiceFragment) {
        super(0);
        this.fragment = hotelServiceFragment;
    }

    @Override // bd.Function0
    public Unit invoke() {
        // Uses requirePresenter. Refresh progress is shown before AnnulServiceCoroutine starts in
        // the presenter's scope.
        HotelServicePresenter presenter = this.fragment.requirePresenter();
        presenter.getViewState().showRefreshProgress();
        a2_2.G(PresenterScopeKt.getPresenterScope(presenter), null, null, new AnnulServiceCoroutine(presenter, null), 3);
        return Unit.a;
    }
}
