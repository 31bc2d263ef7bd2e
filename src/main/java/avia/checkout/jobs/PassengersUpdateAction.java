package avia.checkout.jobs;

import bd.a_2;

import cd.m_2;

import java.util.List;

import oc.o_2;

import pc.s_2;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter;

/**
 * Sends the filtering's passengers to the view state, which queues them for views that attach
 * later.
 */
public final class PassengersUpdateAction extends m_2 implements a_2 {
    public final AviaVariantCheckoutPresenter presenter;

    public PassengersUpdateAction(AviaVariantCheckoutPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        AviaCheckoutView viewState = this.presenter.getViewState();
        // Only the passenger list is null-checked; getFiltering() must be non-null.
        List<Passenger> passengers = this.presenter.getFiltering().getPassengers();
        // Falls back to an empty list when no passengers are set
        viewState.populatePassengerContainers(passengers == null ? s_2.q : passengers);
        return o_2.a;
    }
}
