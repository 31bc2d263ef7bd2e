package app.service.actions;

import app.alrabex.coroutines.PurchaseServiceContinuation;
import bd.Function0;
import cd.Lambda;
import app.task.a2_2;
import moxy.PresenterScopeKt;
import oc.Unit;
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter;
import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment;

public final class AlraBexServiceRefreshAction extends Lambda implements Function0<Unit> {
    public final AlraBexServiceFragment fragment;

    public AlraBexServiceRefreshAction(AlraBexServiceFragment alraBexServiceFragment) {
        super(0);
        this.fragment = alraBexServiceFragment;
    }

    @Override // bd.Function0
    public Unit invoke() {
        AlraBexServicePresenter presenter = this.fragment.getPresenter();
        // Progress is hidden before PurchaseServiceContinuation starts in the presenter's scope.
        // The presenter is the one the fragment holds at invoke time.
        presenter.getViewState().hideProgress3();
        a2_2.G(PresenterScopeKt.getPresenterScope(presenter), null, null, new PurchaseServiceContinuation(presenter, null), 3);
        return Unit.a;
    }
}
