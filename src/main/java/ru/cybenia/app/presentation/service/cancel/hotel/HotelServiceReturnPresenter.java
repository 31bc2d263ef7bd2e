/*
 * Presenter that lists guests on the hotel-service PassengersView when the view first attaches,
 * with Moxy supplying its view state through @InjectViewState. The guests list must be assigned
 * before that first attach. The use case, error reporter, message sender and event bus are fetched
 * from Koin lazily, each only on first access, by the provider classes of this package.
 */
package ru.cybenia.app.presentation.service.cancel.hotel;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.bottomsheet.ReflectKt;

import app.core.FrozenVariable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.hotelservice.PassengersView;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class HotelServiceReturnPresenter extends BasePresenter<PassengersView> {

    public List<? extends CommonPassenger> guests;

    public final CurrencySymbolDelegate currencySymbolDelegate = new CurrencySymbolDelegate();

    /**
     * Property metadata shared with the delegates. getServiceId relies on serviceId sitting at
     * index 1, so the entries must keep this order.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(HotelServiceReturnPresenter.class, "tripId", "getTripId()J", 0)),
            Reflection.property1(new PropertyReference1Impl(HotelServiceReturnPresenter.class, "serviceId", "getServiceId()J", 0)),
            ReflectKt.createProperty(HotelServiceReturnPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;")
    };

    public final Lazy<app.domain.hotel.CancelHotelBookingUseCase> serviceInteractor = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CancelHotelBookingUseCaseProvider(this));

    public final Lazy<app.error.ErrorReporter> errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ErrorReporterProvider(this));

    public final Lazy<message.SystemMessageSender> messageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SystemMessageSenderProvider(this));

    public final Lazy<app.events.EventBus> eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusProvider(this));

    /**
     * Raw type: getValue returns Object, which getServiceId casts to Number before taking its long
     * value.
     */
    public final FrozenVariable serviceIdDelegate = new FrozenVariable<>();

    public final long getServiceId() {
        return ((Number) serviceIdDelegate.getValue(this, delegatedProperties[1])).longValue();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        PassengersView viewState = getViewState();
        List<? extends CommonPassenger> guests = this.guests;
        // A null list means guests was never assigned. The call below always throws, and the throw
        // after it only ends the branch.
        if (guests == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guests");
            throw null;
        }
        viewState.populateGuests(guests);
    }

}
