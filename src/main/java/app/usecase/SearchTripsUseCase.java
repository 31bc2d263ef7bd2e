/*
 * Searches bus variants for a trip, company, origin, destination, date and passenger count. It
 * passes one parameter object's six fields straight to the gateway, which runs on the IO
 * dispatcher given to the base use case. The parameter class is a value type whose equals and
 * hashCode cover the same six fields.
 */
package app.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.BusApi;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import ru.cybenia.app.domain.model.LocalDateHash;

import kotlin.coroutines.Continuation;

import text.StringBuilderFactory;

public final class SearchTripsUseCase extends UseCaseWithParams<SearchTripsUseCase.SearchTripsParams, java.util.List<ru.cybenia.app.domain.model.variant.BusVariant>> {
    public final BusApi gateway;

    public SearchTripsUseCase(BusApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateway;
    }

    @Override
    public final Object execute(SearchTripsParams obj, Continuation continuation) {
        SearchTripsParams searchTripsParams = (SearchTripsParams) obj;
        // Arguments go in the fixed order tripId, companyId, from, to, date, passengersCount;
        // swapping the two long ids or the two int fields would still compile but query the wrong
        // values.
        return this.gateway.searchBusVariants(searchTripsParams.tripId, searchTripsParams.companyId, searchTripsParams.from, searchTripsParams.to, searchTripsParams.date, searchTripsParams.passengersCount, continuation);
    }

    public static final class SearchTripsParams {
        public final long tripId;
        public final long companyId;
        public final int from;
        public final int to;
        public final LocalDate date;
        public final int passengersCount;

        /**
         * Unlike the other parameter classes here, no null check is made, so date may be null;
         * equals compares it with a null-aware check.
         */
        public SearchTripsParams(long tripId, long companyId, int from, int to, LocalDate date, int passengersCount) {
            this.tripId = tripId;
            this.companyId = companyId;
            this.from = from;
            this.to = to;
            this.date = date;
            this.passengersCount = passengersCount;
        }

        @Override
        public final int hashCode() {
            long tripId = this.tripId;
            long companyId = this.companyId;
            // Each long is folded by xoring its high and low halves, then the terms chain with
            // multiplier 31. For example, tripId 1, companyId 2, from 3 and to 4 give
            // ((1*31+2)*31+3)*31+4 = 31810, times 31 = 986110, which is handed with the date to
            // LocalDateHash.combine.
            int hash = ((((((int) (tripId ^ (tripId >>> 32))) * 31) + ((int) ((companyId >>> 32) ^ companyId))) * 31 + this.from) * 31 + this.to) * 31;
            // passengersCount is added last, without a weight.
            return LocalDateHash.combine(this.date, hash, 31) + this.passengersCount;
        }

        @Override
        public final String toString() {
            long tripId = this.tripId;
            long companyId = this.companyId;
            int from = this.from;
            int to = this.to;
            LocalDate localDate = this.date;
            int passengersCount = this.passengersCount;
            return StringBuilderFactory.create("Params(tripId=", tripId, ", companyId=").append(companyId).append(", from=").append(from).append(", to=")
                    .append(to).append(", date=").append(localDate).append(", passengersCount=").append(passengersCount).append(")")
                    .toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchTripsParams)) {
                return false;
            }
            SearchTripsParams searchTripsParams = (SearchTripsParams) obj;
            if (this.tripId != searchTripsParams.tripId) {
                return false;
            }
            if (this.companyId != searchTripsParams.companyId) {
                return false;
            }
            if (this.from != searchTripsParams.from) {
                return false;
            }
            if (this.to != searchTripsParams.to) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, searchTripsParams.date)) {
                return false;
            }
            // All six fields must match; a change in any one, including passengersCount alone,
            // makes the params unequal.
            return this.passengersCount == searchTripsParams.passengersCount;
        }
    }
}
