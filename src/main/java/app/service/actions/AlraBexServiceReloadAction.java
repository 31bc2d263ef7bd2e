/*
 * Zero-argument callback for an AlraBex service fragment. Invoking it shows the third progress
 * indicator through the presenter's view state, then launches a CancelServiceCoroutine in the
 * presenter's scope and returns Unit without waiting for it.
 */
package app.service.actions;

import app.alrabex.coroutines.CancelServiceCoroutine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import moxy.PresenterScopeKt;
import kotlin.Unit;
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter;
import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment;

public final class AlraBexServiceReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final AlraBexServiceFragment fragment;

    public AlraBexServiceReloadAction(AlraBexServiceFragment alraBexServiceFragment) {
        super(0);
        this.fragment = alraBexServiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AlraBexServicePresenter presenter = this.fragment.getPresenter();
        // Progress is shown before the launch, so the indicator is already up when the coroutine
        // starts running.
        presenter.getViewState().showProgress3();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelServiceCoroutine(presenter, null));
        return Unit.INSTANCE;
    }
}
