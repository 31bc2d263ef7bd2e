/*
 * Shows progress and launches GetTransferVariantsCoroutine when the first view attaches, and
 * passes the presenter in so the coroutine can use its services and state. Four services come from
 * Koin lazily through Provide* lambdas. The trip id is kept in a not-null delegate that getTripId
 * reads using entry 1 of delegatedProperties. tripIdDelegate and pendingRequests both refer to
 * that one delegate.
 */
package ru.cybenia.app.presentation.variant.transfer;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import kotlin.reflect.KProperty;


import transfer.checkout.tasks.GetTransferVariantsCoroutine;
import transfer.checkout.tasks.TransferVariantsView;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TransferVariantListPresenter extends BasePresenter<TransferVariantsView> {

    // References to the presenter's delegated properties
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TransferVariantListPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(TransferVariantListPresenter.class, "tripId", "getTripId()J", 0))};

    /**
     * Starts null, because the constructor does not assign it.
     */
    public TransferSearchFilter searchFilter;
    public final Lazy searchService;
    public final Lazy messageSender;
    public final Lazy errorReporter;
    public final Lazy eventBus;
    public final CurrencySymbolDelegate activityResults;
    public final kotlin.properties.ReadWriteProperty tripIdDelegate;
    public final kotlin.properties.ReadWriteProperty pendingRequests;
    /**
     * Holds the same array as delegatedProperties. Static initializers run in the order they
     * appear, so this field is non-null once the class is loaded.
     */
    public static final KProperty<Object>[] $$delegatedProperties = delegatedProperties;

    public TransferVariantListPresenter() {
        this.searchService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideSearchService(this));
        this.messageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideMessageSender(this));
        this.errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideErrorReporter(this));
        this.eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideEventBus(this));
        this.activityResults = new CurrencySymbolDelegate();
        this.pendingRequests = kotlin.properties.Delegates.INSTANCE.notNull();
        // Makes tripIdDelegate an alias of the delegate assigned on the line above, so a value
        // stored through either field is what getTripId reads. This line must come after the
        // pendingRequests assignment, or tripIdDelegate would be null.
        this.tripIdDelegate = pendingRequests;
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // showProgress comes before launch so that the view shows progress before the fetch
        // begins.
        getViewState().showProgress();
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetTransferVariantsCoroutine(this, null));
    }

    public final long getTripId() {
        // Uses entry 1, the tripId descriptor, and throws IllegalStateException if no trip id has
        // been stored. The stored value is unboxed through Number, so a stored Long of 42 returns
        // 42L.
        return ((Number) pendingRequests.getValue(this, delegatedProperties[1])).longValue();
    }
}
