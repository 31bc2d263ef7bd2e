/*
 * Searches bus cities for a trip. Callers wrap the trip id and query text in BusCityParams.
 * execute unpacks them and passes both to GeoApi.searchBusCities with the continuation, on the IO
 * dispatcher given to the UseCase base.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.GeoApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LoadTripDetails extends UseCaseWithParams {
    public final GeoApi resourceGateway;

    public LoadTripDetails(GeoApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = gateway;
    }

    @Override
    public final Object execute(Object param, Continuation continuation) {
        // Any other param type throws ClassCastException.
        BusCityParams busCityParams = (BusCityParams) param;
        return this.resourceGateway.searchBusCities(busCityParams.tripId, busCityParams.query, continuation);
    }

    /**
     * Immutable value holder whose equality and hash use both fields, so two instances with the
     * same trip and query compare equal.
     */
    public static final class BusCityParams {
        public final String query;
        public final long tripId;

        public BusCityParams(long tripId, String query) {
            // A null query throws at construction, so later code can call query.hashCode without a
            // check.
            Intrinsics.checkNotNullParameter(query, "query");
            this.tripId = tripId;
            this.query = query;
        }

        @Override
        public final String toString() {
            return "BusCityParams(tripId=" + this.tripId + ", query=" + this.query + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BusCityParams)) {
                return false;
            }
            BusCityParams busCityParams = (BusCityParams) other;
            if (this.tripId != busCityParams.tripId) {
                return false;
            }
            // Intrinsics.areEqual compares by equals and tolerates null.
            if (Intrinsics.areEqual(this.query, busCityParams.query)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            long j = this.tripId;
            // The 64-bit id is folded to an int by XOR of its high and low halves, as
            // Long.hashCode does. For tripId 5 and query "a" (hash 97): 5 * 31 + 97 = 252.
            return (((int) (j ^ (j >>> 32))) * 31) + this.query.hashCode();
        }
    }
}
