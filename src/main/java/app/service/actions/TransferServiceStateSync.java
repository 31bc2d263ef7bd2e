/*
 * Callback that shows the main progress indicator on the TransferServicePresenter's view state and
 * then launches TransferPurchaseService in the presenter's scope.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter;
import ru.cybenia.app.ui.fragment.service.TransferServiceFragment;
import app.presentation.transfer.TransferPurchaseService;

public final class TransferServiceStateSync extends Lambda implements Function0 {
    public final TransferServiceFragment $this_introduceService;

    public TransferServiceStateSync(TransferServiceFragment transferServiceFragment) {
        super(0);
        this.$this_introduceService = transferServiceFragment;
    }

    @Override
    public final Object invoke() {
        final TransferServicePresenter presenter = this.$this_introduceService.getPresenter();
        // The indicator is shown first, so it is already visible while the coroutine runs. launch
        // returns without waiting for the coroutine.
        presenter.getViewState().showMainProgress();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferPurchaseService(presenter, null));
        return Unit.INSTANCE;
    }
}
