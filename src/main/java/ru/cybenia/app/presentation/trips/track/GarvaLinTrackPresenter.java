/*
 * A presenter behind an AviaTrackView that holds segment, airport and country lists and resolves
 * five Koin services lazily through the provider classes. On the first view attach it shows
 * progress and launches GarvaLinTrackInfoCoroutine in the presenter scope. searchTrack passes text
 * to the SystemMessageSender and then hides progress. findCountryByIata joins the airports and
 * countries lists by country id, so it can only find a country once both lists hold data.
 */
package ru.cybenia.app.presentation.trips.track;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.error.ErrorReporter;

import kotlinx.coroutines.BuildersKt;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.AirportLite;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.global.presentation.BasePresenter;

import message.SystemMessageSender;

import renteria.GarvaLinTrackInfoCoroutine;
import renteria.AviaTrackView;

@InjectViewState
public final class GarvaLinTrackPresenter extends BasePresenter<AviaTrackView> {
    public final Lazy airportService$delegate;
    public List<AirportLite> airports;
    public List<Country> countries;
    public final Lazy countryService$delegate;
    /**
     * Delegates.notNull: reading it before assignment throws IllegalStateException.
     */
    public final kotlin.properties.ReadWriteProperty pendingRequests;
    public final Lazy searchService$delegate;
    public final Lazy segmentService$delegate;
    public List<GarvaLin.Segment> segments;
    public final Lazy trackingService$delegate;
    /**
     * Property reference for serviceId; the descriptor getServiceId()J means the getter returns a
     * long.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(GarvaLinTrackPresenter.class, "serviceId", "getServiceId()J", 0))};
    /**
     * The same array object as $$delegatedProperties, under a second name.
     */
    public static final KProperty[] properties = $$delegatedProperties;

    /**
     * A static accessor: the first call triggers the lazy ErrorReporter lookup, and later calls
     * return the cached instance.
     */
    public static final ErrorReporter getTrackingService(GarvaLinTrackPresenter presenter) {
        return (ErrorReporter) presenter.trackingService$delegate.getValue();
    }

    public GarvaLinTrackPresenter() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.airportService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new AirportServiceProvider(this));
        this.countryService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new CountryServiceProvider(this));
        this.segmentService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new SegmentServiceProvider(this));
        this.trackingService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new TrackingServiceProvider(this));
        this.searchService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new SearchServiceProvider(this));
        this.pendingRequests = kotlin.properties.Delegates.INSTANCE.notNull();
        // All three lists start as the same EmptyList.INSTANCE. Replace them rather than change one in
        // place, or the others would see the change too.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.segments = emptyList;
        this.airports = emptyList;
        this.countries = emptyList;
    }

    // Returns the first country whose id equals the country id of the airport with the given IATA code.
    public static final Country findCountryByIata(GarvaLinTrackPresenter presenter, String code) {
        // Example: airports [SVO with country 7] and countries [3, 7] with code SVO; country 3
        // fails because 7 is not 3, and country 7 matches and is returned. The airport scan is
        // redone for every country, so the work grows with countries times airports.
        Object next;
        Iterator<Country> it = presenter.countries.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            Country country = (Country) next;
            long id = country.getId();
            Object airport;
            // An empty countries list skips the loop entirely and returns null.
            Iterator<AirportLite> it2 = presenter.airports.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    airport = null;
                    break;
                }
                airport = it2.next();
                AirportLite airportLite = (AirportLite) airport;
                // areEqual accepts a null IATA on either side; the first matching airport wins, so
                // a duplicate code resolves to the earliest airport in the list.
                if (Intrinsics.areEqual(airportLite.getIata(), code)) {
                    break;
                }
            }
            AirportLite airportLite2 = (AirportLite) airport;
            // When no airport has the code, the comparison uses 0L, so a country with id 0 would
            // be returned; if there is no such country, the result is null.
            if (id == (airportLite2 != null ? airportLite2.getCountryId() : 0L)) {
                break;
            }
        }
        return (Country) next;
    }

    public final void searchTrack(String t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ((SystemMessageSender) this.searchService$delegate.getValue()).alert(t);
        // Runs only after alert returns; if alert throws, progress stays shown.
        getViewState().hideProgress();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Shown before the launch, so the view is already showing progress when
        // GarvaLinTrackInfoCoroutine starts.
        getViewState().showProgress();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GarvaLinTrackInfoCoroutine(this, null));
    }
}
