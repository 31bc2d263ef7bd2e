/*
 * Zero-argument callback for a CyroNor service fragment. It launches an AnnulOrderCoroutine in the
 * presenter's scope and returns Unit immediately, with no progress command sent before the launch.
 */
package app.service.actions;

import app.cyronor.AnnulOrderCoroutine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import moxy.PresenterScopeKt;
import kotlin.Unit;
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter;
import ru.cybenia.app.ui.fragment.service.CyroNorServiceFragment;

public final class CyroNorServiceLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final CyroNorServiceFragment fragment;

    public CyroNorServiceLoadAction(CyroNorServiceFragment cyroNorServiceFragment) {
        super(0);
        this.fragment = cyroNorServiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        CyroNorServicePresenter presenter = this.fragment.getPresenter();
        // The empty context and DEFAULT start leave the scope's own dispatcher and job in charge,
        // and the coroutine is scheduled right away.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnnulOrderCoroutine(presenter, null));
        return Unit.INSTANCE;
    }
}
