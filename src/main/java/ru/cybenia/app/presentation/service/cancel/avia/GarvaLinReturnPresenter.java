/*
 * Presenter that hands the passenger tickets to a PassengersView when the view first attaches,
 * with Moxy supplying the view state through @InjectViewState. The tickets list has to be set
 * before that first attach. The message sender and event bus come from Koin lazily, each on first
 * access, and the service id is read through a FrozenVariable delegate.
 */
package ru.cybenia.app.presentation.service.cancel.avia;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.bottomsheet.ReflectKt;

import app.core.FrozenVariable;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.passengers.PassengersView;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class GarvaLinReturnPresenter extends BasePresenter<PassengersView> {

    public List<? extends CommonPassenger> tickets;

    public final CurrencySymbolDelegate typeIdDelegate = new CurrencySymbolDelegate();

    /**
     * Delegate metadata: getServiceId passes index 1, the serviceId entry, so the order of these
     * entries must not change.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(GarvaLinReturnPresenter.class, "tripId", "getTripId()J", 0)),
            Reflection.property1(new PropertyReference1Impl(GarvaLinReturnPresenter.class, "serviceId", "getServiceId()J", 0)),
            ReflectKt.createProperty(GarvaLinReturnPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;")
    };

    public final Lazy messageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SystemMessageSenderProvider(this));

    public final Lazy eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusProvider(this));

    /**
     * Typed as Long, so getValue unboxes directly into getServiceId's long result.
     */
    public final FrozenVariable<Long> serviceIdDelegate = new FrozenVariable<>();

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        PassengersView viewState = getViewState();
        List<? extends CommonPassenger> tickets = this.tickets;
        // Null means tickets was never assigned, and the call below always throws.
        if (tickets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tickets");
            throw null;
        }
        viewState.populateTickets(tickets);
    }

    public final long getServiceId() {
        return serviceIdDelegate.getValue(this, delegatedProperties[1]);
    }
}
