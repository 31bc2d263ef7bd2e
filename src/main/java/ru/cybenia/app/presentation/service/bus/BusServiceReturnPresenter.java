/*
 * Presenter for returning bus tickets. It lazily resolves GetTripUseCase, ErrorReporter, EventBus
 * and SystemMessageSender from Koin, and its getters unwrap the Lazy holders, so each dependency
 * is looked up on its first read. The service id is kept in a not-null delegate, and when the
 * first view attaches the presenter launches FetchCancelAmountJob in its presenter scope.
 */
package ru.cybenia.app.presentation.service.bus;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import app.presentation.service.FetchCancelAmountJob;
import app.presentation.service.PassengerTicketsView;

import kotlin.reflect.KProperty;

import ru.cybenia.app.domain.model.service.BusPassenger;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.task.CoroutineLauncher;

import app.ui.bottomsheet.ReflectKt;

@InjectViewState
public final class BusServiceReturnPresenter extends BasePresenter<PassengerTicketsView> {
    public final CurrencySymbolDelegate backPressedDispatcher;
    public final Lazy firstDependency$delegate;
    public final Lazy fourthDependency$delegate;
    public final Lazy secondDependency$delegate;
    public final Lazy thirdDependency$delegate;
    /**
     * Index 1 is serviceId, which getServiceId reads; index 0 describes currencySymbol.
     */
    public static final KProperty[] $$delegatedProperties = {ReflectKt.createProperty(BusServiceReturnPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;"), Reflection.property1(new PropertyReference1Impl(BusServiceReturnPresenter.class, "serviceId", "getServiceId()J", 0))};
    /**
     * Because this is Delegates.notNull, reading serviceId before it is set throws
     * IllegalStateException.
     */
    public final kotlin.properties.ReadWriteProperty selectionSubject = kotlin.properties.Delegates.INSTANCE.notNull();
    public List<BusPassenger> passengers = EmptyList.INSTANCE;
    /**
     * A raw set that keeps insertion order and drops repeated entries.
     */
    public final LinkedHashSet selectedPassengers = new LinkedHashSet<>();
    public boolean loading;
    public boolean ablePartialReturning;
    /**
     * This is the same array object as $$delegatedProperties, not a copy. It is declared after
     * that array, so static initialization, which runs in textual order, sees it already filled.
     */
    public static final KProperty[] propertyDelegates = $$delegatedProperties;

    public BusServiceReturnPresenter() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.firstDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new BusReturnDependencyFirst(this));
        this.secondDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new BusReturnDependencySecond(this));
        this.thirdDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new BusReturnDependencyThird(this));
        this.fourthDependency$delegate = LazyKt.lazy(lazyThreadSafetyMode, new BusReturnDependencyFourth(this));
        this.backPressedDispatcher = new CurrencySymbolDelegate();
    }

    /**
     * Returns the GetTripUseCase, resolving it through BusReturnDependencyFirst on the first call
     * and returning the cached instance after that.
     */
    public final app.usecase.GetTripUseCase getCancelAmountUseCase() {
        return (app.usecase.GetTripUseCase) firstDependency$delegate.getValue();
    }

    public final app.error.ErrorReporter getErrorHandler() {
        return (app.error.ErrorReporter) secondDependency$delegate.getValue();
    }

    public final message.SystemMessageSender getNotifier() {
        return (message.SystemMessageSender) fourthDependency$delegate.getValue();
    }

    public final long getServiceId() {
        // The delegate stores a boxed value; casting it to Number and calling longValue unboxes
        // it.
        return ((Number) selectionSubject.getValue(this, $$delegatedProperties[1])).longValue();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The job receives this presenter and runs in the presenter scope. It starts once per
        // presenter, when the first view attaches, not on each reattach.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new FetchCancelAmountJob(this, null), 3);
    }
}
