/*
 * Callback that calls `showService` on the trip details presenter with the held item's id and a
 * fixed second argument of 0. The presenter is fetched when the callback runs, and the callback
 * returns `Unit`.
 */
package trips.actions;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GarvaLinInfoAction extends Lambda implements Function0 {
    public final TripDetailsFragment fragment;
    public final GarvaLin service;

    public GarvaLinInfoAction(TripDetailsFragment tripDetailsFragment, GarvaLin garvaLin) {
        super(0);
        this.fragment = tripDetailsFragment;
        this.service = garvaLin;
    }

    @Override
    public final Object invoke() {
        fragment.getPresenter().showService(service.getId(), 0);
        return Unit.INSTANCE;
    }
}
