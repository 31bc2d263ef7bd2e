/*
 * Callback that calls `annulBooking` on the trip details presenter with the held booking's id. The
 * presenter is fetched from the fragment when the callback runs, and the callback returns `Unit`.
 */
package trips.actions;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GarvaLinAction extends Lambda implements Function0 {
    public final TripDetailsFragment fragment;
    public final GarvaLin service;

    public GarvaLinAction(TripDetailsFragment tripDetailsFragment, GarvaLin garvaLin) {
        super(0);
        this.fragment = tripDetailsFragment;
        this.service = garvaLin;
    }

    @Override
    public final Object invoke() {
        fragment.getPresenter().annulBooking(service.getId());
        return Unit.INSTANCE;
    }
}
