/*
 * Presenter for a filter page of route points. The caller fills pointFilters, direction and the
 * airport details, and on the first attach the point list goes to the view. Two Koin-backed lazies
 * hold a RepositoryLabelProvider and an EventBus, and each is resolved once, on first access.
 */
package ru.cybenia.app.presentation.variant.avia.filters;

import avia.filter.view.PointFilterView;

import kotlin.collections.EmptySet;

import java.util.List;
import java.util.Set;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.global.presentation.BasePresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.events.EventBus;
import app.repository.RepositoryLabelProvider;

@InjectViewState
public final class AviaVariantFilterPagePointsPresenter extends BasePresenter<PointFilterView> {

    /**
     * Goes to populatePointFilters unchanged on the first attach; if it is still null then, the
     * view receives null.
     */
    public List<AviaDetailedFilter.Points> pointFilters;
    public RoutePointDirection direction;
    public AviaDetailedFilter.AirportFlightDetails airportDetails;
    /**
     * PointsServiceLazy runs only when getPointsService is first called, and later calls reuse the
     * stored value.
     */
    public final Lazy pointsService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PointsServiceLazy(this));
    public final Lazy filterService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FilterServiceLazy(this));
    /**
     * Starts as Kotlin's shared read-only empty set, so it is non-null from the start; assign a
     * new set rather than adding to this one.
     */
    public Set<String> selectedPoints = (Set) EmptySet.INSTANCE;

    public final AviaDetailedFilter.AirportFlightDetails getAirportFlightDetails() {
        return airportDetails;
    }

    public final void setAirportFlightDetails(AviaDetailedFilter.AirportFlightDetails details) {
        airportDetails = details;
    }

    public final RepositoryLabelProvider getPointsService() {
        return (RepositoryLabelProvider) pointsService$delegate.getValue();
    }

    /**
     * Returns the Lazy rather than the bus; the EventBus is looked up only when the caller reads
     * its value.
     */
    public final Lazy<EventBus> getEventBus() {
        return filterService$delegate;
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.getViewState().populatePointFilters(this.getPointFilters());
    }

    public final RoutePointDirection getDirection() {

        return this.direction;
    }

    public final List<AviaDetailedFilter.Points> getPointFilters() {

        return this.pointFilters;
    }
}
