/*
 * Callback that gets the presenter of the held AlraBexServiceFragment, has its view state show the
 * secondary progress indicator, and then launches AnnulServiceCoroutine in the presenter's scope.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter;
import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment;
import app.alrabex.coroutines.AnnulServiceCoroutine;

public final class AlraBexServiceLoader extends Lambda implements Function0 {
    public final AlraBexServiceFragment $this_introduceService;

    public AlraBexServiceLoader(AlraBexServiceFragment alraBexServiceFragment) {
        super(0);
        this.$this_introduceService = alraBexServiceFragment;
    }

    @Override
    public final Object invoke() {
        final AlraBexServicePresenter presenter = this.$this_introduceService.getPresenter();
        // Progress is shown before the launch, so the indicator is already up while the coroutine
        // runs. launch returns without waiting for it.
        presenter.getViewState().showSecondaryProgress();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnnulServiceCoroutine(presenter, null));
        return Unit.INSTANCE;
    }
}
