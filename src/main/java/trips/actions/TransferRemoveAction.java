/*
 * Callback that calls `cancelService` on the trip details presenter with the held transfer
 * service's id. The presenter is looked up from the fragment at invocation time, and the callback
 * returns `Unit`.
 */
package trips.actions;

import ru.cybenia.app.domain.model.service.transfer.TransferService;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TransferRemoveAction extends Lambda implements Function0 {
    public final TripDetailsFragment fragment;
    public final TransferService service;

    public TransferRemoveAction(TripDetailsFragment tripDetailsFragment, TransferService transferService) {
        super(0);
        this.fragment = tripDetailsFragment;
        this.service = transferService;
    }

    @Override
    public final Object invoke() {
        fragment.getPresenter().cancelService(service.getId());
        return Unit.INSTANCE;
    }
}
