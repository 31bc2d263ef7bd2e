/*
 * Presenter for the list of bus tickets. On the first attach it shows progress and starts
 * GetBusVariantsCoroutine in the presenter's coroutine scope, and refresh repeats those two steps.
 * Its SearchTripsUseCase, SystemMessageSender, ErrorReporter and EventBus are Koin lookups in
 * synchronized lazies, each resolved once, on first use. The trip id is kept in a not-null
 * delegate and the currency symbol in a CurrencySymbolDelegate. Both are read through property
 * references at fixed indexes in $$delegatedProperties, so the order of that array must match the
 * getters.
 */
package ru.cybenia.app.presentation.variant.bus.list;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import bus2.BusVariantListView;
import bus2.GetBusVariantsCoroutine;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;


import kotlin.reflect.KProperty;

import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter;
import ru.cybenia.app.global.presentation.BasePresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@InjectViewState
public final class BusVariantListPresenter extends BasePresenter<BusVariantListView> {

    // References to the delegated tripId and currencySymbol properties
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(BusVariantListPresenter.class, "tripId", "getTripId()J", 0)),
            Reflection.property1(new PropertyReference1Impl(BusVariantListPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;", 0))};

    /**
     * Must be assigned before getFiltering is called; until then that getter throws
     * UninitializedPropertyAccessException.
     */
    public BusTicketFilter filtering;
    public final Lazy ticketService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TicketServiceLazy(this));
    public final Lazy sessionService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionServiceLazy(this));
    public final Lazy routeService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RouteServiceLazy(this));
    public final Lazy filterService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BusFilterServiceLazy(this));
    /**
     * Stores the trip id, so getTripId throws IllegalStateException if it runs before any
     * setTripId.
     */
    public final kotlin.properties.ReadWriteProperty pendingActions = kotlin.properties.Delegates.INSTANCE.notNull();
    /**
     * Provides the value that getCurrencySymbol returns.
     */
    public final CurrencySymbolDelegate backDispatcher = new CurrencySymbolDelegate();

    public BusVariantListPresenter() {
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // launch returns without waiting, so the progress is shown first and the coroutine runs
        // afterwards in the presenter scope, which Moxy cancels when the presenter is destroyed.
        this.getViewState().showProgress();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetBusVariantsCoroutine(this, null));
    }

    public final BusTicketFilter getFiltering() {

        BusTicketFilter filtering = this.filtering;
        if (filtering != null) {
            return filtering;
        } else {
            // That call always throws, so the following throw null is never reached; it only ends
            // the branch for Java's flow checks.
            Intrinsics.throwUninitializedPropertyAccessException("filtering");
            throw null;
        }
    }


    /**
     * Both fields alias existing objects: delegatedProperties is the same array as
     * $$delegatedProperties, and tripIdDelegate is the same delegate as pendingActions.
     */
    public static final KProperty<Object>[] delegatedProperties = $$delegatedProperties;
    public final kotlin.properties.ReadWriteProperty tripIdDelegate = pendingActions;

    public final long getTripId() {
        // Index 0 of $$delegatedProperties is the tripId reference. The stored boxed value is read
        // as a Number and narrowed to long, so 42L stored by setTripId comes back as 42.
        return ((Number) pendingActions.getValue(this, $$delegatedProperties[0])).longValue();
    }

    public final void setTripId(long tripId) {
        // The long is boxed to a Long when stored and unboxed again by getTripId.
        pendingActions.setValue(this, $$delegatedProperties[0], tripId);
    }

    /** The search runs under the trip it books into. */
    public final long getSearchId() {
        return getTripId();
    }

    public final String getCurrencySymbol() {
        // Index 1 of $$delegatedProperties is the currencySymbol reference.
        return backDispatcher.getValue(this, $$delegatedProperties[1]);
    }

    public final app.usecase.SearchTripsUseCase getTicketService() {
        return (app.usecase.SearchTripsUseCase) ticketService$delegate.getValue();
    }

    public final message.SystemMessageSender getSessionService() {
        return (message.SystemMessageSender) sessionService$delegate.getValue();
    }

    public final app.error.ErrorReporter getRouteService() {
        return (app.error.ErrorReporter) routeService$delegate.getValue();
    }

    /** Searches again with the current filter. */
    public final void refresh() {
        getViewState().showProgress();
        // Each call starts a separate coroutine in the presenter scope, and nothing here cancels
        // one started earlier.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetBusVariantsCoroutine(this));
    }
}
