/*
 * Callback that hides the main progress indicator on the TransferServicePresenter's view state and
 * then launches TransferAnnulService in the presenter's scope.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter;
import ru.cybenia.app.ui.fragment.service.TransferServiceFragment;
import app.presentation.transfer.TransferAnnulService;

public final class TransferServiceStateLoader extends Lambda implements Function0 {
    public final TransferServiceFragment $this_introduceService;

    public TransferServiceStateLoader(TransferServiceFragment transferServiceFragment) {
        super(0);
        this.$this_introduceService = transferServiceFragment;
    }

    @Override
    public final Object invoke() {
        final TransferServicePresenter presenter = this.$this_introduceService.getPresenter();
        // The main indicator is hidden before the launch. launch returns at once, so the
        // coroutine's work carries on after this callback has returned.
        presenter.getViewState().hideMainProgress();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferAnnulService(presenter, null));
        return Unit.INSTANCE;
    }
}
