/*
 * Callback that launches AnnulServiceJob in the presenter scope of the held
 * BusServiceDetailFragment's presenter, passing the presenter and null as the job's arguments.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter;
import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;
import app.presentation.service.AnnulServiceJob;

public final class BusServiceDetailLoader extends Lambda implements Function0 {
    public final BusServiceDetailFragment $this_introduceService;

    public BusServiceDetailLoader(BusServiceDetailFragment busServiceDetailFragment) {
        super(0);
        this.$this_introduceService = busServiceDetailFragment;
    }

    @Override
    public final Object invoke() {
        final BusServiceDetailPresenter presenter = this.$this_introduceService.getPresenter();
        // No progress state is touched before this launch. The empty context adds nothing to the
        // scope's own context, and the default start schedules the job right away.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnnulServiceJob(presenter, null));
        return Unit.INSTANCE;
    }
}
