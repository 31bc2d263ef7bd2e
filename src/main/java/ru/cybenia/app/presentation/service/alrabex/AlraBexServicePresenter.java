/*
 * Drives the screen for one AlraBex service. The presenter holds the service and collaborators
 * that are resolved lazily, and it turns user actions and event-bus messages into coroutines
 * launched in its presenter scope, each given the presenter itself. On first view attach it
 * subscribes to IdParam and AmountParam on the bus and pushes the service to the view; onDestroy
 * removes the subscription. Each action switches the view to its own progress state before its
 * coroutine is launched. The service field, cost and trip id must be assigned before they are
 * read, or their getters throw.
 */
package ru.cybenia.app.presentation.service.alrabex;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.error.ErrorReporter;
import app.events.EventBus;
import app.module.SearchParam;
import app.task.CoroutineLauncher;
import app.ui.bottomsheet.ReflectKt;
import app.alrabex.coroutines.CancelWithPenaltyCoroutine;
import app.alrabex.coroutines.LoadTripCoroutine;
import app.alrabex.coroutines.AlraBexView;
import app.alrabex.coroutines.AnnulServiceCoroutine;
import app.alrabex.coroutines.CancelServiceCoroutine;
import app.alrabex.coroutines.PrintDocumentContinuationKt;
import app.alrabex.coroutines.PurchaseServiceContinuation;
import app.domain.hotel.AnnulBookingUseCase;
import app.passenger.items.PassengerTicketItem;
import app.timezone.GetUserTimeZone;
import app.trip.AlraBexServiceCancelWithPenaltyUseCase;
import app.trip.TicketUseCase;
import app.trip.WeldaNiaUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import transfer2.CancelServiceUseCase;
import transfer2.PurchaseServiceUseCase;

import java.math.BigDecimal;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import message.SystemMessageSender;

import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class AlraBexServicePresenter extends BasePresenter<AlraBexView> implements EventBus.Listener
{
    /**
     * Each Lazy wraps a provider that looks the collaborator up in Koin with this presenter as the
     * KoinHolder, so nothing is resolved until a getter first reads the value.
     */
    public final Lazy userTimeZone$delegate;
    public final Lazy annulBookingUseCase$delegate;
    public final Lazy cancelServiceUseCase$delegate;
    public final Lazy weldaNiaUseCase$delegate;
    public final Lazy purchaseServiceUseCase$delegate;
    public final Lazy profileDependency$delegate;
    public final Lazy ticketUseCase$delegate;
    public final Lazy cancelWithPenaltyUseCase$delegate;
    public final Lazy messageSender$delegate;
    public final Lazy errorReporter$delegate;
    public final Lazy eventBus$delegate;

    /**
     * Property descriptors handed to the delegates below. Index 0 serves getBaseCurrencySymbol, 1
     * serves cost and 2 serves trip id, so the order must match the accessors. D and J in the
     * signatures are the JVM descriptors for double and long.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            ReflectKt.createProperty(AlraBexServicePresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;"),
            ReflectKt.createProperty(AlraBexServicePresenter.class, "cost", "getCost()D"),
            ReflectKt.createProperty(AlraBexServicePresenter.class, "tripId", "getTripId()J")
    };
    public final CurrencySymbolDelegate backPressCallbacks = new CurrencySymbolDelegate();
    /**
     * These are notNull delegates, so reading cost or trip id before its setter has run throws
     * IllegalStateException. The values are stored boxed, which is why the getters cast.
     */
    public final kotlin.properties.ReadWriteProperty pendingActions = kotlin.properties.Delegates.INSTANCE.notNull();
    public final kotlin.properties.ReadWriteProperty resultActions = kotlin.properties.Delegates.INSTANCE.notNull();

    /**
     * Must be assigned from outside before first view attach, because getService throws while this
     * is null.
     */
    public AlraBexService service;
    public String timeZone = "Europe/Moscow";

    public AlraBexServicePresenter()
    {

        // SYNCHRONIZED lets only one thread run each provider when several first reads race.
        // Passing this compiles because the presenter is itself a KoinHolder.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.userTimeZone$delegate = LazyKt.lazy(mode, new GetUserTimeZoneProvider(this));
        this.annulBookingUseCase$delegate = LazyKt.lazy(mode, new AnnulBookingUseCaseProvider(this));
        this.cancelServiceUseCase$delegate = LazyKt.lazy(mode, new CancelServiceUseCaseProvider(this));
        this.weldaNiaUseCase$delegate = LazyKt.lazy(mode, new WeldaNiaUseCaseProvider(this));
        this.purchaseServiceUseCase$delegate = LazyKt.lazy(mode, new PurchaseServiceUseCaseProvider(this));
        this.profileDependency$delegate = LazyKt.lazy(mode, new ProfileRepositoryProvider(this));
        this.ticketUseCase$delegate = LazyKt.lazy(mode, new TicketUseCaseProvider(this));
        this.cancelWithPenaltyUseCase$delegate = LazyKt.lazy(mode, new CancelWithPenaltyUseCaseProvider(this));
        this.messageSender$delegate = LazyKt.lazy(mode, new SystemMessageSenderProvider(this));

        this.errorReporter$delegate = LazyKt.lazy(mode, new ErrorReporterProvider(this));

        this.eventBus$delegate = LazyKt.lazy(mode, new EventBusProvider(this));
    }

    /**
     * Static helper behind onServiceCancelled. It shows the auto-cancel success state, then
     * publishes an IdParam carrying the service's id, which is the event type this presenter
     * subscribes to and answers with LoadTripCoroutine. Because it shares its name with the
     * instance method cancelService(), a call that passes a presenter picks this overload.
     */
    public static void cancelService(AlraBexServicePresenter presenter) {
        presenter.getViewState().showAutoCancelSuccessProgress();
        presenter.getEventBus().publish(new SearchParam.IdParam(presenter.getService().getId()));
    }

    @Override
    public final void onEvent(SearchParam searchParam)
    {
        // Only the two subscribed subclasses are handled, and any other SearchParam is ignored.
        // AmountParam supplies the id and amount that are passed on to CancelWithPenaltyCoroutine.
        if (searchParam instanceof SearchParam.AmountParam)
        {
            SearchParam.AmountParam amountParam = ((SearchParam.AmountParam) searchParam);
            long id = amountParam.id;
            BigDecimal amount = amountParam.amount;
            getViewState().showProgress3();
            CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new CancelWithPenaltyCoroutine(id, amount, this, null), 3);
        }
        else if (searchParam instanceof SearchParam.IdParam)
        {
            // The IdParam's own id is not read here, because LoadTripCoroutine receives only the
            // presenter.
            getViewState().showProgress();
            CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new LoadTripCoroutine(this, null), 3);
        }
    }

    /**
     * Resolves the message sender on first use, shows the alert, then hides the progress.
     */
    public final void sendText(String text)
    {
        ((SystemMessageSender) this.messageSender$delegate.getValue()).alert(text);
        getViewState().hideProgress();
    }

    @Override
    public final void onDestroy()
    {
        // Unsubscribing before super.onDestroy stops the bus from delivering events that would
        // launch coroutines on a presenter that is being torn down.
        getEventBus().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public final void onFirstViewAttach()
    {
        super.onFirstViewAttach();
        // Subscriptions are matched by Kotlin class, so each SearchParam subclass needs its own
        // subscribe call.
        getEventBus().subscribe(
                Reflection.getOrCreateKotlinClass(SearchParam.IdParam.class),
                this
        );
        getEventBus().subscribe(
                Reflection.getOrCreateKotlinClass(SearchParam.AmountParam.class),
                this
        );
        // Throws here if service has not been set yet.
        getViewState().populateService(getService());
    }

    public static final ErrorReporter getErrorReporter(AlraBexServicePresenter presenter) {
        return (ErrorReporter) presenter.errorReporter$delegate.getValue();
    }

    public final EventBus getEventBus() {
        return (EventBus) eventBus$delegate.getValue();
    }

    public final AlraBexService getService() {
        AlraBexService service = this.service;
        if (service != null) {
            return service;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("service");
        return null;
    }

    public final AnnulBookingUseCase getAnnulBookingUseCase() {
        return (AnnulBookingUseCase) annulBookingUseCase$delegate.getValue();
    }

    public final CancelServiceUseCase getCancelServiceUseCase() {
        return (CancelServiceUseCase) cancelServiceUseCase$delegate.getValue();
    }

    public final AlraBexServiceCancelWithPenaltyUseCase getCancelWithPenaltyUseCase() {
        return (AlraBexServiceCancelWithPenaltyUseCase) cancelWithPenaltyUseCase$delegate.getValue();
    }

    public final GetUserTimeZone getUserTimeZone() {
        return (GetUserTimeZone) userTimeZone$delegate.getValue();
    }

    public final WeldaNiaUseCase getWeldaNiaUseCase() {
        return (WeldaNiaUseCase) weldaNiaUseCase$delegate.getValue();
    }

    /**
     * Returns the Lazy itself rather than the resolved use case, so the caller decides when the
     * Koin lookup happens by reading the value. The generic cast is unchecked.
     */
    public final Lazy<TicketUseCase> getTicketUseCase() {
        return (Lazy<TicketUseCase>) ticketUseCase$delegate;
    }

    /**
     * Like getTicketUseCase, this hands out the Lazy unresolved.
     */
    public final Lazy<PurchaseServiceUseCase> getPurchaseServiceUseCase() {
        return (Lazy<PurchaseServiceUseCase>) purchaseServiceUseCase$delegate;
    }

    public final ErrorReporter getErrorReporter() {
        return getErrorReporter(this);
    }

    public final String getBaseCurrencySymbol() {
        return backPressCallbacks.getValue(this, $$delegatedProperties[0]);
    }

    /** The service's cost, shown in the toolbar. */
    public final double getCost() {
        return (Double) pendingActions.getValue(this, $$delegatedProperties[1]);
    }

    public final void setCost(double cost) {
        pendingActions.setValue(this, $$delegatedProperties[1], cost);
    }

    public final long getTripId() {
        return (Long) resultActions.getValue(this, $$delegatedProperties[2]);
    }

    public final void setTripId(long tripId) {
        resultActions.setValue(this, $$delegatedProperties[2], tripId);
    }

    /** An action on the service went through: the success overlay shows and the trip reloads. */
    public final void onServiceCancelled() {
        // This call resolves to the static cancelService(AlraBexServicePresenter), not to the
        // no-argument instance method that starts a cancellation.
        cancelService(this);
    }

    public final void annulService() {
        // Annul, issue and cancel each show a distinct progress state before launching, so the
        // view already shows work in progress when the coroutine starts.
        getViewState().showAnnulProgress();
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new AnnulServiceCoroutine(this, null), 3);
    }

    public final void issueService() {
        getViewState().showPurchaseProgress();
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new PurchaseServiceContinuation(this, null), 3);
    }

    public final void cancelService() {
        getViewState().showCancelProgress();
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(this), null, null, new CancelServiceCoroutine(this, null), 3);
    }

    /** Writes the voucher PDF and opens it. */
    public final Object printVoucher(Continuation<? super Unit> continuation) {
        // Following the Kotlin suspend convention, this returns either the result or the
        // coroutine-suspended marker, so only coroutine code should call it.
        return PrintDocumentContinuationKt.printDocument(this, continuation);
    }

    /** The passenger rows of this screen show no ticket details, so nothing binds their tap: there is nothing to do. */
    public final void onDismissItem(PassengerTicketItem item) {
    }
}
