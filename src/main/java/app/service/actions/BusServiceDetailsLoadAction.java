package app.service.actions;

import app.presentation.service.RestoreServiceJob;
import bd.Function0;
import cd.Lambda;
import app.task.a2_2;
import moxy.PresenterScopeKt;
import oc.Unit;
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter;
import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;

/**
 * Fetches the presenter when invoked, not when constructed. It starts RestoreServiceJob in the
 * presenter's scope, so the job is tied to the presenter rather than the fragment.
 */
public final class BusServiceDetailsLoadAction extends Lambda implements Function0<Unit> {
    public final BusServiceDetailFragment fragment;

    public BusServiceDetailsLoadAction(BusServiceDetailFragment busServiceDetailFragment) {
        super(0);
        this.fragment = busServiceDetailFragment;
    }

    @Override // bd.Function0
    public Unit invoke() {
        BusServiceDetailPresenter presenter = this.fragment.getPresenter();
        a2_2.G(PresenterScopeKt.getPresenterScope(presenter), null, null, new RestoreServiceJob(presenter, null), 3);
        return Unit.a;
    }
}
