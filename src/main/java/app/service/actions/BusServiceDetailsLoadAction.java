/*
 * Zero-argument callback for a bus service detail fragment. Invoking it launches a
 * RestoreServiceJob coroutine in the presenter's scope and returns Unit at once, without sending
 * any view-state command first.
 */
package app.service.actions;

import app.presentation.service.RestoreServiceJob;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import moxy.PresenterScopeKt;
import kotlin.Unit;
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter;
import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;

public final class BusServiceDetailsLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final BusServiceDetailFragment fragment;

    public BusServiceDetailsLoadAction(BusServiceDetailFragment busServiceDetailFragment) {
        super(0);
        this.fragment = busServiceDetailFragment;
    }

    @Override // bd.Function0
    public Unit invoke() {
        BusServiceDetailPresenter presenter = this.fragment.getPresenter();
        // Because the job is scoped to the presenter, it is not bound to the fragment's view
        // lifecycle and ends with the presenter's scope.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreServiceJob(presenter, null));
        return Unit.INSTANCE;
    }
}
