/*
 * Wraps an AviaVariantCheckoutPresenter as a Kotlin no-argument function; the arity 0 is passed to
 * Lambda. When invoked, it reads the passengers from the presenter's filtering and pushes them to
 * the presenter's view state to fill the passenger containers. It returns Unit.INSTANCE, as a
 * Kotlin Function0 without a result must.
 */
package avia.checkout.jobs;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter;

public final class PassengersUpdateAction extends Lambda implements Function0 {
    public final AviaVariantCheckoutPresenter presenter;

    public PassengersUpdateAction(AviaVariantCheckoutPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        AviaCheckoutView viewState = this.presenter.getViewState();
        List<Passenger> passengers = this.presenter.getFiltering().getPassengers();
        // Falls back to an empty list when no passengers are set
        viewState.populatePassengerContainers(passengers == null ? EmptyList.INSTANCE : passengers);
        return Unit.INSTANCE;
    }
}
