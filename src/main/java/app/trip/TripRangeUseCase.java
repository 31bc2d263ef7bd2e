/*
 * Adds an expense to a trip for a user over a date range in a given country and region through
 * TripExpenseGateway.addTripExpense. Callers build a Params value holding four long ids and two
 * dates. execute unpacks it and forwards every field with the continuation. Params supplies value
 * equality, a matching hash and a readable toString, and tolerates null dates in all three.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import app.task.StringBuilderAppender;
import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderFactory;
import java.time.LocalDate;
import mi.StringJoiner;
import kotlin.coroutines.Continuation;

public final class TripRangeUseCase extends UseCaseWithParams {
    public final TripExpenseGateway tripGateway;

    public TripRangeUseCase(TripExpenseGateway tripGateway, DispatcherProvider dispatchersProvider) {
        // Null-checks both arguments and yields the dispatcher for the base class
        super(StringJoiner.requireDispatcher(tripGateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        Params params = (Params) obj;
        // The gateway takes regionId last, after both dates, while Params and its constructor list
        // it before the dates, so arguments must not be reordered to match the constructor.
        return this.tripGateway.addTripExpense(params.tripId, params.userId, params.countryId, params.startDate, params.endDate, params.regionId, continuation);
    }

    /**
     * Holds the arguments for one addTripExpense call; the dates are not null-checked, so either
     * may be null.
     */
    public static final class Params {
        public final long countryId;

        public final LocalDate endDate;
        public final long regionId;

        public final LocalDate startDate;
        public final long tripId;
        public final long userId;

        /**
         * Parameter order is tripId, userId, countryId, regionId, startDate, endDate, which
         * differs from the gateway call in execute.
         */
        public Params(long tripId, long userId, long countryId, long regionId, LocalDate startDate, LocalDate endDate) {
            this.tripId = tripId;
            this.userId = userId;
            this.countryId = countryId;
            this.regionId = regionId;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public String toString() {
            long tripId = this.tripId;
            long userId = this.userId;
            long countryId = this.countryId;
            long regionId = this.regionId;
            LocalDate startDate = this.startDate;
            LocalDate endDate = this.endDate;
            // Builds text such as Params(tripId=1, userId=2, countryId=3, regionId=4,
            // startDate=..., endDate=...); a null date appends as the word null.
            StringBuilder builder = StringBuilderFactory.create("Params(tripId=", tripId, ", userId=");
            builder.append(userId);
            StringBuilderAppender.append(builder, ", countryId=", countryId, ", regionId=");
            builder.append(regionId);
            builder.append(", startDate=");
            builder.append(startDate);
            builder.append(", endDate=");
            builder.append(endDate);
            builder.append(")");
            return builder.toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            // The long ids are compared first, so unequal values return early before the date
            // comparison.
            if (this.tripId != params.tripId) {
                return false;
            }
            if (this.userId != params.userId) {
                return false;
            }
            if (this.countryId != params.countryId) {
                return false;
            }
            if (this.regionId != params.regionId) {
                return false;
            }
            // Intrinsics.areEqual treats two null dates as equal and a null against a non-null
            // date as unequal.
            if (!Intrinsics.areEqual(this.startDate, params.startDate)) {
                return false;
            }
            return Intrinsics.areEqual(this.endDate, params.endDate);
        }

        public int hashCode() {
            long tripId = this.tripId;
            long userId = this.userId;
            long countryId = this.countryId;
            long regionId = this.regionId;
            // Folds the ids with factor 31. For tripId 1, userId 2, countryId 3 and regionId 4:
            // 1*31+2 = 33, 33*31+3 = 1026, 1026*31+4 = 31810, and times 31 gives 986110.
            int hashCode = (Long.hashCode(regionId) + ((Long.hashCode(countryId) + ((Long.hashCode(userId) + (Long.hashCode(tripId) * 31)) * 31)) * 31)) * 31;
            LocalDate startDate = this.startDate;
            int i = 0;
            // A null date contributes 0, so with both dates null the example above ends at
            // 986110*31 = 30569410.
            int hashCode2 = (hashCode + (startDate == null ? 0 : startDate.hashCode())) * 31;
            LocalDate endDate = this.endDate;
            if (endDate != null) {
                i = endDate.hashCode();
            }
            return hashCode2 + i;
        }
    }
}
