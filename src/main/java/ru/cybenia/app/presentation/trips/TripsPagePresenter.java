/*
 * Presenter for a paged trip list. loadTrips builds a search request when searchQuery is set and a
 * date-range request otherwise, then launches the matching continuation in the presenter scope.
 * The static onTripsLoaded and onTripsLoadError take the outcome, either merging trips into the
 * shared set or reporting the failure. Bus events and dateFilter changes restart paging through
 * reloadTrips.
 */
package ru.cybenia.app.presentation.trips;

import app.events.EventBus;

import app.error.ErrorReporter;

import app.task.CoroutineLauncher;

import app.trip.SearchOrderParams;

import app.trips.SendAlertFunction;
import app.trips.TripListFetchContinuation;
import app.trips.TripSearchContinuation;
import app.trips.TripsView;

import app.module.SearchParam;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.time.LocalDate;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import ru.cybenia.app.domain.model.SearchType;
import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.domain.model.params.TripListParams;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TripsPagePresenter extends BasePresenter<TripsView> implements EventBus.Listener {

    /**
     * Koin-backed dependencies, each resolved once, under a lock, on its first getValue.
     */
    public final Lazy tripListUseCase = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TripsPagePresenterTripListUseCaseProvider(this));

    public final Lazy tripQueryUseCase = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TripsPagePresenterTripQueryUseCaseProvider(this));

    public final Lazy repositoryLabelProvider = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TripsPagePresenterRepositoryLabelsProvider(this));

    public final Lazy errorReporter = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TripsPagePresenterErrorReporterProvider(this));

    public final Lazy prefsWrapper = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TripsPagePresenterPrefsProvider(this));

    public final Lazy systemMessageSender = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TripsPagePresenterMessageSenderProvider(this));

    public final Lazy eventBus = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TripsPagePresenterEventBusProvider(this));

    /**
     * When this is non-null, loadTrips takes the search path instead of the date range.
     */
    public String searchQuery;
    public SearchType searchType;
    public boolean tripsLoaded;
    public boolean onlyActive;
    /**
     * loadTrips sends page * 16 as the offset, so page 2 asks for items starting at 32.
     */
    public int page;
    /**
     * Set by onTripsLoaded: it becomes false once a load returns an empty list.
     */
    public boolean hasMore = true;
    /**
     * Insertion-ordered, and its last element gives the id the next request continues from.
     */
    public final LinkedHashSet trips = new LinkedHashSet();

    /**
     * Setting a different date reloads the trips from the first page. Setting the same date again does
     * nothing.
     */
    public final ObservableProperty<LocalDate> dateFilter = new ObservableProperty<LocalDate>(null) {
        @Override
        public final void afterChange(KProperty<?> property, LocalDate oldValue, LocalDate newValue) {
            // The comparison is null-safe, so going from null to null skips the reload as well.
            if (!Intrinsics.areEqual(oldValue, newValue)) {
                reloadTrips(true);
            }
        }
    };

    /**
     * Property metadata that dateFilter.getValue takes as its second argument.
     */
    public static final KProperty<Object>[] dateProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(TripsPagePresenter.class, "date", "getDate()Ljava/time/LocalDate;", 0))};

    public final EventBus getEventBus() {
        // The cast is needed because eventBus is a raw Lazy; the first call resolves the bus
        // through Koin.
        return (EventBus) eventBus.getValue();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadTrips();

        // Six event types are registered; onEvent has no branch for DefaultFlagParam, so that
        // event changes nothing here.
        getEventBus().subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam24.class), this);
        getEventBus().subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchParam.TripsRefreshParam.class), this);
        getEventBus().subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchParam.SearchTypeParam.class), this);
        getEventBus().subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchParam.DefaultFlagParam.class), this);
        getEventBus().subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam.class), this);
        getEventBus().subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchParam.CurrencySignal.class), this);
    }

    @Override
    public final void onEvent(SearchParam e) {
        if (e instanceof SearchParam.NoArgsParam24 || e instanceof SearchParam.CurrencySignal) {
            // A booked order may have made a new trip, a saved currency changed the sums: the list is fetched again from the first page.
            reloadTrips(true);
        } else if (e instanceof SearchParam.TripsRefreshParam) {
            // A refresh only resets page to 0; the held trips stay and no load is started here.
            reloadTrips(false);
        } else if (e instanceof SearchParam.SearchTypeParam) {
            // A new search replaces both the query and the type, then clears the list and loads
            // the first page of results.
            SearchParam.SearchTypeParam searchParam = (SearchParam.SearchTypeParam) e;
            searchQuery = searchParam.query;
            searchType = searchParam.searchType;
            reloadTrips(true);
        } else if (e instanceof SearchParam.NoArgsParam) {
            // Clearing both fields sends loadTrips back to the date-range request.
            searchQuery = null;
            searchType = null;
            reloadTrips(true);
        }
    }

    @Override
    public final void onDestroy() {
        getEventBus().unsubscribe(this);
        super.onDestroy();
    }

    public final void loadTrips() {
        // Cleared here and set again only by onTripsLoaded, so it stays false while a request is
        // running and after a failed one.
        tripsLoaded = false;
        // The last trip in insertion order supplies lastId; an empty set gives 0, as it is after
        // reloadTrips(true).
        Trip trip = (Trip) CollectionsKt.lastOrNull(trips);
        long lastId = trip != null ? trip.getId() : 0L;

        if (searchQuery != null) {
            getViewState().showProgress();

            // Each page spans 16 items: page 0 starts at 0 and page 3 at 48.
            int offset = page * 16;
            SearchType type = searchType != null ? searchType : SearchType.COMPANY_NAME;
            String query = searchQuery != null ? searchQuery : "";
            SearchOrderParams params = new SearchOrderParams(type, query, offset, lastId, onlyActive);

            CoroutineLauncher.launch(
                    PresenterScopeKt.getPresenterScope(this),
                    null,
                    null,
                    new TripSearchContinuation(this, params, null), 3);
        } else {
            getViewState().showProgress();

            boolean onlyMy = onlyActive;
            int offset = page * 16;
            LocalDate value = dateFilter.getValue(this, dateProperties[0]);
            // With no date set, the range runs from LocalDate.MIN to today. With a date set to day
            // D, both start and end are D, so only that day is requested.
            LocalDate startDate = value == null ? LocalDate.MIN : value;
            LocalDate value1 = dateFilter.getValue(this, dateProperties[0]);
            LocalDate endDate = value1 == null ? LocalDate.now() : value1;
            Intrinsics.checkNotNull(startDate);
            Intrinsics.checkNotNull(endDate);
            TripListParams params = new TripListParams(startDate, endDate, onlyMy, lastId, offset);

            CoroutineLauncher.launch(
                    PresenterScopeKt.getPresenterScope(this),
                    null,
                    null,
                    new TripListFetchContinuation(this, params, null), 3);
        }
    }

    public final void reloadTrips(boolean clearList) {
        // Paging restarts in both cases; only clearList=true empties the set and fetches again.
        page = 0;
        if (clearList) {
            trips.clear();
            loadTrips();
        }
    }

    public final void publishEvent(SearchParam e) {
        getEventBus().publish(e);
    }

    /**
     * The failure is reported under the tag "getTripListUseCase", with a SendAlertFunction built
     * on the system message sender; then progress is hidden and tripsLoaded stays false.
     */
    public static final void onTripsLoadError(TripsPagePresenter presenter, Throwable error) {
        ((ErrorReporter) presenter.errorReporter.getValue()).handleError(error, "getTripListUseCase", new SendAlertFunction((SystemMessageSender) presenter.systemMessageSender.getValue()));
        presenter.getViewState().hideProgress();
    }

    public static final void onTripsLoaded(TripsPagePresenter presenter, List list) {
        presenter.tripsLoaded = true;
        // An empty page marks the end of the list, so hasMore becomes false.
        presenter.hasMore = !list.isEmpty();
        // New trips keep their arrival order; any trip equal to one already held is not added
        // again.
        presenter.trips.addAll(list);
        // The view gets a copy of the whole accumulated set, not just the new page.
        presenter.getViewState().populateTrips(CollectionsKt.toList(presenter.trips));
        presenter.getViewState().hideProgress();
    }
}
