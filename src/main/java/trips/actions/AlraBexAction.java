/*
 * Callback that asks the trip details presenter to annul the service it holds, by that service's
 * id. The presenter is fetched from the fragment when the callback runs, not when it is built, and
 * the result is always `Unit`.
 */
package trips.actions;

import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AlraBexAction extends Lambda implements Function0 {
    public final TripDetailsFragment fragment;
    public final AlraBexService service;

    public AlraBexAction(TripDetailsFragment tripDetailsFragment, AlraBexService alraBexService) {
        super(0);
        this.fragment = tripDetailsFragment;
        this.service = alraBexService;
    }

    @Override
    public final Object invoke() {
        fragment.getPresenter().annulService(service.getId());
        return Unit.INSTANCE;
    }
}
