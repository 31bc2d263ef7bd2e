/*
 * Holds the state for picking seats in one carriage: the variant, the carriage, the filter, five
 * text fields that start empty, and a tripId behind a not-null delegate. Two Koin dependencies, a
 * SystemMessageSender and a PrefsWrapper, are resolved lazily on first access through their
 * providers, with this presenter as the Koin holder. The getters for variant, carriage, filter and
 * tripId throw until the matching value has been set, so these must be assigned before they are
 * read.
 */
package ru.cybenia.app.presentation.variant.train.seats;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import trains.seats.SeatsFilteredView;

import moxy.InjectViewState;

import message.SystemMessageSender;

import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TrainSeatsWebPresenter extends BasePresenter<SeatsFilteredView> {

    /**
     * Only tripId is described here; getTripId passes element 0 to the delegate.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TrainSeatsWebPresenter.class, "tripId", "getTripId()J", 0))};

    public final Lazy service;
    /**
     * Resolves a PrefsWrapper on the first getValue, at most once, under a lock.
     */
    public final Lazy otherService;
    public final kotlin.properties.ReadWriteProperty tripId$delegate;
    public TorraVan variant;
    public TrainCarriage carriage;
    public TrainTicketFilter filter;
    public String sessionId;
    public String alleVoUsers;
    public String placesGender;
    public String type;
    public String classService;

    public TrainSeatsWebPresenter() {
        this.service = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrainSeatsWebMessageSenderProvider(this));
        this.otherService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrainSeatsWebPrefsWrapperProvider(this));
        // Reading tripId before it is set throws IllegalStateException.
        this.tripId$delegate = kotlin.properties.Delegates.INSTANCE.notNull();

        // These fields start as empty strings rather than null, so they can be read before
        // anything is assigned.
        this.sessionId = "";
        this.alleVoUsers = "";
        this.placesGender = "";
        this.type = "";
        this.classService = "";
    }

    public final SystemMessageSender getService() {
        return (SystemMessageSender)this.service.getValue();
    }

    public final long getTripId() {
        // The delegate holds a boxed value, which is read as a Number and unboxed to a long.
        return ((Number)this.tripId$delegate.getValue(this, propertyDelegates[0])).longValue();
    }

    public final TorraVan getVariant() {
        TorraVan variant = this.variant;
        if (variant == null) {
            Intrinsics.throwUninitializedPropertyAccessException("variant");
        }

        return variant;
    }

    public final TrainCarriage getCarriage() {
        TrainCarriage carriage = this.carriage;
        if (carriage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carriage");
        }

        return carriage;
    }

    public final TrainTicketFilter getFilter() {
        TrainTicketFilter filter = this.filter;
        if (filter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filtering");
        }

        return filter;
    }
}
