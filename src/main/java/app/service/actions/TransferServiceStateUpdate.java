/*
 * Callback that hides the second progress indicator on the TransferServicePresenter's view state
 * and then launches TransferCancelArbitrary in the presenter's scope.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter;
import ru.cybenia.app.ui.fragment.service.TransferServiceFragment;
import app.presentation.transfer.TransferCancelArbitrary;

public final class TransferServiceStateUpdate extends Lambda implements Function0 {
    public final TransferServiceFragment $this_introduceService;

    public TransferServiceStateUpdate(TransferServiceFragment transferServiceFragment) {
        super(0);
        this.$this_introduceService = transferServiceFragment;
    }

    @Override
    public final Object invoke() {
        final TransferServicePresenter presenter = this.$this_introduceService.getPresenter();
        // The indicator is hidden before the launch. Apart from the job it starts, this matches
        // TransferServiceStateApply.
        presenter.getViewState().hideProgress2();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferCancelArbitrary(presenter, null));
        return Unit.INSTANCE;
    }
}
