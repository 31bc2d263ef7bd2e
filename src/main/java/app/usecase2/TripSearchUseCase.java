/*
 * Searches airports through GeoApi.searchAlraBexAirports using a query string and a trip id
 * carried in Params. The use case passes the provider's IO dispatcher to its superclass. Params
 * equality and hashing cover both fields.
 */
package app.usecase2;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.GeoApi;


import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class TripSearchUseCase extends UseCaseWithParams<TripSearchUseCase.Params, java.util.List<ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport>> {
    public final GeoApi gateway;

    public TripSearchUseCase(GeoApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.gateway = gateway;
    }

    @Override
    public Object execute(Params obj, Continuation continuation) {
        // The cast is redundant because the generic signature already types the argument as
        // Params.
        return this.gateway.searchAlraBexAirports(((Params) obj).query, ((Params) obj).tripId, continuation);
    }

    public static final class Params {
        public final long tripId;

        public final String query;

        public Params(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // The only constructor always sets tripId to 0, so Params instances differ only by
            // query.
            this.tripId = 0L;
            this.query = query;
        }

        public final String toString() {
            return "Params(tripId=" + this.tripId + ", query=" + this.query + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params other = (Params) obj;
            if (this.tripId != other.tripId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.query, other.query)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            long tripId = this.tripId;
            // With tripId 0 the long term is 0, so the hash equals query.hashCode(); for example,
            // "a" hashes to 97.
            return this.query.hashCode() + ((int) (tripId ^ tripId >>> 32)) * 31;
        }
    }
}
