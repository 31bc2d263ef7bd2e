/*
 * Presenter for the bus seat selector that sends the current seats list to its first attached
 * view. It exposes an event bus resolved lazily through BusSeatSelectorLookup, a currency symbol
 * from CurrencySymbolDelegate and a passenger id stored in an ObservableProperty, with both
 * accessors passing an entry of the static properties array to their delegate.
 */
package ru.cybenia.app.presentation.variant.bus.selector;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import bus.seat.view.SeatView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.bottomsheet.ReflectKt;

import properties.ObservableProperty;

import java.util.List;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import app.events.EventBus;
import ru.cybenia.app.domain.model.variant.bus.BusPlaces;
import ru.cybenia.app.domain.model.variant.bus.SeatType;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class BusSeatSelectorPresenter extends BasePresenter<SeatView> {

    public final Lazy lookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BusSeatSelectorLookup(this));
    public final CurrencySymbolDelegate dispatcher = new CurrencySymbolDelegate();

    public final ObservableProperty events = new ObservableProperty<>();

    /**
     * Starts as an empty list, so a view attached before seats are assigned is populated with no
     * seats.
     */
    public List<SeatType.Seat> seats = EmptyList.INSTANCE;

    public BusPlaces.BusTariff tariff;

    public final EventBus getEventBus() {
        return (EventBus) lookup.getValue();
    }

    public final String getCurrencySymbol() {
        return dispatcher.getValue(this, properties[0]);
    }

    public final long getPassengerId() {
        return ((Number) events.getValue(this, properties[1])).longValue();
    }

    public final void setPassengerId(long passengerId) {
        events.setValue(this, properties[1], passengerId);
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().populateSeat(seats);
    }

    /**
     * Index 0 is used by getCurrencySymbol and index 1 by the passenger id accessors; reordering
     * would hand each delegate the wrong property.
     */
    public static final KProperty[] properties = {
            ReflectKt.propertyReference(BusSeatSelectorPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;"),
            Reflection.property1(new PropertyReference1Impl(BusSeatSelectorPresenter.class, "passengerId", "getPassengerId()J", 0))
    };
}
