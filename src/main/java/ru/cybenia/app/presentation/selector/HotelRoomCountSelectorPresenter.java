/*
 * Presenter for a room-count picker. A caller sets the passenger count, and on first attach that
 * count is passed to the view to fill its list. roomCount holds the chosen value.
 */
package ru.cybenia.app.presentation.selector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import app.events.EventBus;

import ru.cybenia.app.global.presentation.BasePresenter;

import app.presentation.views.RecyclerPopulationView;

@InjectViewState
public final class HotelRoomCountSelectorPresenter extends BasePresenter<RecyclerPopulationView> {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(HotelRoomCountSelectorPresenter.class, "passengerCount", "getPassengerCount()I", 0)};
    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HotelRoomCountSelectorPresenter$eventBus$2(this));
    /**
     * setPassengerCount must run before the first view attach. Otherwise onFirstViewAttach reads
     * an unassigned notNull delegate and gets IllegalStateException.
     */
    public final ReadWriteProperty<Object, Object> passengerCount$delegate = Delegates.INSTANCE.notNull();
    public int roomCount;

    /**
     * Hands out the Lazy wrapper, unchecked cast, so the bus is resolved only when the caller
     * reads its value.
     */
    public final Lazy<EventBus> getEventBus() {
        return (Lazy<EventBus>) eventBus$delegate;
    }

    public final void setPassengerCount(int count) {
        passengerCount$delegate.setValue(this, $$delegatedProperties[0], count);
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Example: after setPassengerCount(3), the view receives populateRecyclerView(3).
        getViewState().populateRecyclerView(((Number) this.passengerCount$delegate.getValue(this, $$delegatedProperties[0])).intValue());
    }
}
