/*
 * Lets a PassengersView pick a passenger. On first attach the view gets the passenger list with
 * its button disabled, and selectPassenger then ties the button to whether a passenger is chosen.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.PassengersView;

import java.util.List;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class EmployeeSeatSelectorPresenter extends BasePresenter<PassengersView> {
    public Passenger selectedPassenger;
    public TrainSeat selectedSeat;
    /**
     * Empty until assigned, so an unset list shows as no passengers on attach.
     */
    public List<Passenger> passengers = EmptyList.INSTANCE;
    public final Lazy eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EmployeeSeatSelectorPresenter$ServiceLookup(this));

    public final void selectPassenger(Passenger passenger) {
        this.selectedPassenger = passenger;
        // Passing null clears the choice and disables the button again.
        getViewState().setButtonEnabled(passenger != null);
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Starts disabled even if selectedPassenger is already set; only selectPassenger enables
        // it.
        getViewState().setButtonEnabled(false);
        getViewState().showPassengers(this.passengers);
    }

}
