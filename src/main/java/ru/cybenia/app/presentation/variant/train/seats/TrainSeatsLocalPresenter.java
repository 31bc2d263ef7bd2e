/*
 * Shows the seats of one train carriage by handing the carriage to the view on first attach. Both
 * carriage and filter must be set before use, since their getters throw while unset.
 * allowedGenders is worked out once, lazily, from the filter's passengers and lists the seat
 * gender kinds that may be offered. The message sender is also resolved lazily from Koin, and
 * tripId$delegate is a not-null delegate that fails if read before it is set.
 */
package ru.cybenia.app.presentation.variant.train.seats;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Set;


import trains.seats.TrainCarriageView;

import moxy.InjectViewState;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import message.SystemMessageSender;

import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TrainSeatsLocalPresenter extends BasePresenter<TrainCarriageView> {

    /**
     * Property metadata for the delegates: index 0 describes tripId and index 1 describes
     * currencySymbol.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TrainSeatsLocalPresenter.class, "tripId", "getTripId()J", 0)),
            Reflection.property1(new PropertyReference1Impl(TrainSeatsLocalPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;", 0))};

    /**
     * Resolved through TrainSeatsLocalMessageSenderProvider on the first getService call, at most
     * once, under a lock.
     */
    public final Lazy service = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrainSeatsLocalMessageSenderProvider(this));
    /**
     * Delegates.notNull throws IllegalStateException on a read until a value has been written.
     */
    public final kotlin.properties.ReadWriteProperty tripId$delegate = kotlin.properties.Delegates.INSTANCE.notNull();

    public final CurrencySymbolDelegate callbacks = new CurrencySymbolDelegate();
    /**
     * Each of these aliases refers to the same object as the field it copies, so state set through
     * one is seen through the other.
     */
    public static final KProperty<Object>[] $$delegatedProperties = propertyDelegates;
    public final kotlin.properties.ReadWriteProperty tripIdDelegate = tripId$delegate;
    public final CurrencySymbolDelegate callbacksDelegate = callbacks;
    public TrainCarriage carriage;
    public TrainTicketFilter filter;
    public TorraVan variant;
    /**
     * Computed on the first getValue and then cached, so later changes to the filter's passengers
     * are not reflected.
     */
    public final Lazy allowedGenders;

    public TrainSeatsLocalPresenter() {
        // Seat genders the passengers may book: a single-gender group excludes the other gender's seats,
        // any other group excludes both gendered kinds
        final class AllowedGendersLambda extends Lambda implements Function0 {
            AllowedGendersLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // getFilter throws if filter is unset, so allowedGenders must not be read before
                // filter is assigned.
                Iterable passengers = getFilter().getPassengers();
                Set genders;
                if (passengers != null) {
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passengers, 10));
                    for (Passenger passenger : (Iterable<Passenger>) passengers) {
                        list.add(passenger.getGender());
                    }
                    // toSet collapses duplicates, so two male passengers give {MALE} (size 1),
                    // while one male and one female give size 2.
                    genders = CollectionsKt.toSet(list);
                } else {
                    genders = null;
                }

                Object result;
                // Only exactly one distinct gender leads to a gendered result; a null passenger
                // list, an empty set or mixed genders all fall to the else branch.
                if (genders != null && genders.size() == 1) {
                    if (CollectionsKt.first(genders) == Gender.MALE) {
                        // Example: an all-male group gets every SeatGender value except FEMALE;
                        // minus returns a new list and keeps the enum's declared order.
                        result = CollectionsKt.minus(ArraysKt.toList(TrainSeat.SeatGender.values()), TrainSeat.SeatGender.FEMALE);
                    } else if (CollectionsKt.first(genders) == Gender.FEMALE) {
                        result = CollectionsKt.minus(ArraysKt.toList(TrainSeat.SeatGender.values()), TrainSeat.SeatGender.MALE);
                    } else {
                        // A single gender that is neither MALE nor FEMALE gets the same list as
                        // the mixed case below.
                        result = CollectionsKt.minus(
                            CollectionsKt.minus(
                                ArraysKt.toList(TrainSeat.SeatGender.values()), TrainSeat.SeatGender.MALE),
                                TrainSeat.SeatGender.FEMALE
                        );
                    }
                } else {
                    // Example: one male and one female passenger remove both MALE and FEMALE,
                    // leaving only the remaining SeatGender values.
                    result = CollectionsKt.minus((
                        CollectionsKt.minus(
                                ArraysKt.toList(TrainSeat.SeatGender.values()), TrainSeat.SeatGender.MALE)),
                                TrainSeat.SeatGender.FEMALE
                    );
                }
                return result;
            }
        }
        // No thread-safety mode is given, so Kotlin's default synchronized lazy is used.
        allowedGenders = LazyKt.lazy(new AllowedGendersLambda());
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // getCarriage throws if carriage was not set before the first attach.
        getViewState().populateSeats(getCarriage());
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

    /**
     * The first call triggers the Koin lookup; later calls return the same instance.
     */
    public final SystemMessageSender getService() {
        return (SystemMessageSender)this.service.getValue();
    }
}
