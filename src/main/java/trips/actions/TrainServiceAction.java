/*
 * Callback that calls `restoreService` on the trip details presenter with the train service's id.
 * `ServiceType.TRAIN` tells the presenter which kind of service the id refers to. The presenter is
 * fetched when the callback runs, and the callback returns `Unit`.
 */
package trips.actions;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TrainServiceAction extends Lambda implements Function0 {
    public final TripDetailsFragment fragment;
    public final TrainService service;

    public TrainServiceAction(TripDetailsFragment tripDetailsFragment, TrainService trainService) {
        super(0);
        this.fragment = tripDetailsFragment;
        this.service = trainService;
    }

    @Override
    public final Object invoke() {
        fragment.getPresenter().restoreService(service.getId(), ServiceType.TRAIN);
        return Unit.INSTANCE;
    }
}
