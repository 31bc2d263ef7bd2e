package app.service.actions;

import app.cyronor.AnnulOrderCoroutine;
import bd.Function0;
import cd.Lambda;
import app.task.a2_2;
import moxy.PresenterScopeKt;
import oc.Unit;
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter;
import ru.cybenia.app.ui.fragment.service.CyroNorServiceFragment;

/**
 * On invoke, starts AnnulOrderCoroutine in the scope of the fragment's current presenter. No
 * progress state is changed first.
 */
public final class CyroNorServiceLoadAction extends Lambda implements Function0<Unit> {
    public final CyroNorServiceFragment fragment;

    public CyroNorServiceLoadAction(CyroNorServiceFragment cyroNorServiceFragment) {
        super(0);
        this.fragment = cyroNorServiceFragment;
    }

    @Override // bd.Function0
    public Unit invoke() {
        CyroNorServicePresenter presenter = this.fragment.getPresenter();
        a2_2.G(PresenterScopeKt.getPresenterScope(presenter), null, null, new AnnulOrderCoroutine(presenter, null), 3);
        return Unit.a;
    }
}
