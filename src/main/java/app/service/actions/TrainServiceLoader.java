/*
 * Callback that holds a TrainServiceFragment and a TrainService model. When invoked, it launches
 * RestoreServiceContinuation in the presenter's scope with the model's id and ServiceType.TRAIN.
 */
package app.service.actions;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.presentation.service.train.TrainServicePresenter;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;
import train.RestoreServiceContinuation;

public final class TrainServiceLoader extends Lambda implements Function0 {
    public final TrainServiceFragment $this_introduceService;
    /**
     * Only this model's id is read, and only when invoke runs, so the model captured at
     * construction decides which service is acted on.
     */
    public final TrainService $model;

    public TrainServiceLoader(TrainServiceFragment trainServiceFragment, TrainService trainService) {
        super(0);
        this.$this_introduceService = trainServiceFragment;
        this.$model = trainService;
    }

    @Override
    public final Object invoke() {
        TrainServicePresenter presenter = this.$this_introduceService.getPresenter();
        long id = this.$model.getId();
        ServiceType serviceType = ServiceType.TRAIN;
        // The service type here is a constant, so this check always passes.
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        // No progress state is touched before the launch, and the id and type are passed to the
        // continuation along with the presenter.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreServiceContinuation(presenter, id, serviceType, null));
        return Unit.INSTANCE;
    }
}
