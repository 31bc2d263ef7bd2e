/*
 * Presenter for the taxi voucher list. It resolves its collaborators lazily from Koin, each
 * through a lookup function built with the presenter as the holder. On first attach it shows the
 * passengers along with a stored preference string and subscribes to two event types. Each
 * matching event launches a TaxiVoucherLoader coroutine in the presenter scope. onDestroy
 * unsubscribes before the base teardown, so the subscribe and unsubscribe calls bracket the
 * presenter's life.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import app.events.EventBus;
import app.trip.WeldaNiaUseCase;
import app.error.ErrorReporter;

import app.module.SearchParam;

import kotlinx.coroutines.BuildersKt;

import java.time.LocalDate;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import app.prefs2.NullableStringPreference;

import prefs.PrefsWrapper;

import app.taxi.view.PassengersView;
import app.taxi.view.TaxiVoucherLoader;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.TaxiVoucher;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TaxiVoucherListPresenter extends BasePresenter<PassengersView> implements EventBus.Listener {
    public AcceptationState acceptationState;
    public boolean loading;
    public final Lazy<WeldaNiaUseCase> passengerServiceLazy;
    public List<Passenger> passengers;
    public final Lazy<ErrorReporter> errorReporterLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaxiVoucherListErrorReporterLookup(this));
    public final Lazy eventBusLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaxiVoucherListEventBusLookup(this));
    public final Lazy notifierLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaxiVoucherListMessageSenderLookup(this));
    public LocalDate startDate;
    public final Lazy<PrefsWrapper> settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaxiVoucherListPrefsWrapperLookup(this));
    public LocalDate endDate;
    public List<TaxiVoucher> vouchers = EmptyList.INSTANCE;
    public long lastUpdateA;
    public long lastUpdateB;

    /**
     * The use-case lazy is assigned here rather than at its declaration. Like the others, it stays
     * unresolved until its first getValue.
     */
    public TaxiVoucherListPresenter() {
        LazyThreadSafetyMode syncMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.passengerServiceLazy = LazyKt.lazy(syncMode, new TaxiVoucherListWeldaNiaUseCaseLookup(this));
        this.passengers = EmptyList.INSTANCE;
    }

    /**
     * The first call triggers the Koin lookup. If the view never attached, the call made in
     * onDestroy is the one that resolves the bus.
     */
    public final EventBus getEventBus() {
        return (EventBus) this.eventBusLazy.getValue();
    }

    public final void showMessage(String message) {
        ((SystemMessageSender) this.notifierLazy.getValue()).alert(message);
    }

    /**
     * Undoes the subscriptions made in onFirstViewAttach by passing this same listener to
     * unsubscribe before the base teardown.
     */
    @Override
    public final void onDestroy() {
        getEventBus().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The preference is read as a nullable string, so the view may receive null. passengers is
        // the empty list unless it was set before attach.
        getViewState().populatePassengers(this.passengers, (String) ((NullableStringPreference) ((PrefsWrapper) this.settingsLazy.getValue()).getPreference()).get());
        // Events are keyed by Kotlin class, so this listener receives both TaxiMarker and
        // NoArgsParam24 in onEvent.
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.TaxiMarker.class), this);
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam24.class), this);
    }

    // Both subscribed events reload the vouchers.
    @Override // app.events.EventBus.Listener
    public final void onEvent(SearchParam searchParam) {
        // Any other SearchParam, or null, matches neither branch and is ignored. A new launch does
        // not cancel an earlier one, so two events in a row start two loaders.
        if (searchParam instanceof SearchParam.TaxiMarker) {
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaxiVoucherLoader(this, null));
        } else if (searchParam instanceof SearchParam.NoArgsParam24) {
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaxiVoucherLoader(this, null));
        }
    }
}
