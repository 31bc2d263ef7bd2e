/*
 * Zero-argument callback for an AlraBex service fragment. Invoking it gets the fragment's current
 * presenter and hides the third progress indicator through the presenter's view state. It then
 * launches a PurchaseServiceContinuation coroutine in the presenter's scope and returns Unit
 * without waiting.
 */
package app.service.actions;

import app.alrabex.coroutines.PurchaseServiceContinuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import moxy.PresenterScopeKt;
import kotlin.Unit;
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter;
import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment;

public final class AlraBexServiceRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final AlraBexServiceFragment fragment;

    public AlraBexServiceRefreshAction(AlraBexServiceFragment alraBexServiceFragment) {
        super(0);
        this.fragment = alraBexServiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AlraBexServicePresenter presenter = this.fragment.getPresenter();
        presenter.getViewState().hideProgress3();
        // The coroutine runs in the presenter's scope, so its lifetime follows the presenter
        // rather than this callback or the fragment's view.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseServiceContinuation(presenter, null));
        return Unit.INSTANCE;
    }
}
