/*
 * Creates a bus booking for chosen seats by unpacking one parameter object into the gateway's
 * createBusBooking call, run on the IO dispatcher from the base use case. The base class is used
 * without type arguments, so the parameter arrives as Object and is cast. The nested parameter
 * class compares and hashes by trip id, variant id, passenger list and seat map.
 */
package app.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.BusApi;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import java.util.HashMap;
import java.util.List;


import ru.cybenia.app.domain.model.service.Passenger;

import kotlin.coroutines.Continuation;

import strings.StringBuilderHelper;

public final class SelectSeatsUseCase extends UseCaseWithParams {
    public final BusApi gateway;

    public SelectSeatsUseCase(BusApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // A parameter of any other type throws ClassCastException here.
        SelectSeatsParams selectSeatsParams = (SelectSeatsParams) obj;
        return this.gateway.createBusBooking(selectSeatsParams.tripId, selectSeatsParams.variantId, selectSeatsParams.passengers, selectSeatsParams.seats, continuation);
    }

    public static final class SelectSeatsParams {
        public final long tripId;
        public final String variantId;
        public final List<Passenger> passengers;
        public final HashMap<Long, Integer> seats;

        /**
         * The list and map are stored by reference, and hashCode and equals read their contents,
         * so mutating them after the params are used as a hash key breaks lookups.
         */
        public SelectSeatsParams(long tripId, String variantId, List<Passenger> passengers, HashMap<Long, Integer> seats) {
            Intrinsics.checkNotNullParameter(variantId, "variantId");
            Intrinsics.checkNotNullParameter(passengers, "passengers");
            Intrinsics.checkNotNullParameter(seats, "seats");
            this.tripId = tripId;
            this.variantId = variantId;
            this.passengers = passengers;
            this.seats = seats;
        }

        @Override
        public final int hashCode() {
            long tripId = this.tripId;
            // Folds tripId to an int and multiplies it by 31, then chains the variant id and
            // passengers through HashCombiner with multiplier 31, and adds the seat map's hash
            // last.
            return this.seats.hashCode() + HashCombiner.combine(this.passengers, HashCombiner.combine(this.variantId, ((int) (tripId ^ (tripId >>> 32))) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            long tripId = this.tripId;
            String variantId = this.variantId;
            List<Passenger> passengers = this.passengers;
            HashMap<Long, Integer> seats = this.seats;
            return StringBuilderHelper.create("Params(tripId=", tripId, ", variantId=", variantId).append(", passengers=").append(passengers)
                    .append(", seats=").append(seats).append(")").toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectSeatsParams)) {
                return false;
            }
            SelectSeatsParams selectSeatsParams = (SelectSeatsParams) obj;
            if (this.tripId != selectSeatsParams.tripId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.variantId, selectSeatsParams.variantId)) {
                return false;
            }
            // List equality is order-sensitive: the same passengers in another order make the
            // params unequal.
            if (!Intrinsics.areEqual(this.passengers, selectSeatsParams.passengers)) {
                return false;
            }
            // Map equality ignores insertion order: the same seat entries compare equal however
            // they were added.
            return Intrinsics.areEqual(this.seats, selectSeatsParams.seats);
        }
    }
}
