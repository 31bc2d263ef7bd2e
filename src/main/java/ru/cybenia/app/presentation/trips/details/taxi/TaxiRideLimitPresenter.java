/*
 * Presenter for the taxi ride limit view. On first attach it asks the view to populate its ride
 * limits. rideLimit starts at NO_LIMIT, and an event bus is resolved lazily.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.taxi.view.RideLimitsView;

import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TaxiRideLimitPresenter extends BasePresenter<RideLimitsView> {
    public final Lazy serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaxiRideLimitEventBusLookup(this));
    public TaxiRideLimit rideLimit = TaxiRideLimit.NO_LIMIT;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().populateRideLimits();
    }
}
