/*
 * Starts cancelling the arbitrary service. invoke first puts the presenter's view into its
 * cancel-progress state. It then launches arbitrary.CancelArbitraryCoroutine in the presenter's
 * coroutine scope and returns Unit without waiting for it.
 */
package app.service.actions;

import arbitrary.CancelArbitraryCoroutine;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.arbitrary.ArbitraryServiceDetailPresenter;
import ru.cybenia.app.ui.fragment.service.ArbitraryServiceDetailFragment;

public final class ArbitraryServiceDetailShowAction extends Lambda<Unit> implements Function0<Unit> {

    public final ArbitraryServiceDetailFragment fragment;

    public ArbitraryServiceDetailShowAction(final ArbitraryServiceDetailFragment arbitraryServiceDetailFragment) {
        super(0);
        this.fragment = arbitraryServiceDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final ArbitraryServiceDetailPresenter presenter = fragment.getPresenter();
        // Called before the launch so the view is in its cancel-progress state before the
        // coroutine can run.
        presenter.getViewState().showCancelProgress();
        // EmptyCoroutineContext adds nothing to the scope's own context, and the Job returned by
        // launch is dropped.
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CancelArbitraryCoroutine(presenter, null));
        return Unit.INSTANCE;
    }

}
