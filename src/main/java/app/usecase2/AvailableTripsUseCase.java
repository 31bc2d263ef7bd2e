/*
 * Fetches available trip variants by passing one Params value to
 * AlraBexGateway.getAlraBexVariants. The use case is built with the injected provider's IO
 * dispatcher, which goes to the superclass constructor. Params is a value holder whose equals and
 * hashCode cover the same five fields, so equal Params always hash alike.
 */
package app.usecase2;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AlraBexGateway;

import text.StringBuilderFactory;

import app.task.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import java.util.List;

import kotlin.coroutines.Continuation;

import ru.cybenia.app.domain.model.LocalDateHash;
import ru.cybenia.app.domain.model.service.Passenger;

public final class AvailableTripsUseCase extends UseCaseWithParams {
    public final AlraBexGateway gateway;

    public AvailableTripsUseCase(AlraBexGateway gateway, DispatcherProvider dispatchersProvider) {
        // Only the IO dispatcher is taken from the provider; the provider itself is not kept.
        super(dispatchersProvider.ioDispatcher());
        this.gateway = gateway;
    }

    @Override
    public Object execute(Object obj, Continuation continuation) {
        // The untyped argument is cast to Params, so any other type throws ClassCastException. The
        // gateway receives companyId, airportId, tripId, date and passengers in that order, and
        // its return value, including any coroutine suspension marker, is passed straight back.
        return this.gateway.getAlraBexVariants(((Params) obj).companyId, ((Params) obj).airportId, ((Params) obj).tripId, ((Params) obj).date, ((Params) obj).passengers, continuation);
    }

    public static final class Params {
        public final long airportId;
        public final long companyId;
        public final LocalDate date;
        public final List<Passenger> passengers;
        public final long tripId;

        public Params(long companyId, long airportId, long tripId, LocalDate date, List<Passenger> passengers) {
            // Only passengers is checked; date may be null, and equals tolerates that through
            // Intrinsics.areEqual.
            Intrinsics.checkNotNullParameter(passengers, "passengers");
            this.companyId = companyId;
            this.airportId = airportId;
            this.tripId = tripId;
            this.date = date;
            this.passengers = passengers;
        }

        public final int hashCode() {
            long companyId = this.companyId;
            long airportId = this.airportId;
            long tripId = this.tripId;
            // Each long is folded to an int by XORing its halves, then combined with multiplier
            // 31. With companyId 1, airportId 2 and tripId 3, the value is ((1*31+2)*31+3)*31 =
            // 31806 before the date and passengers hashes are added. For -1 the fold gives 0.
            return this.passengers.hashCode() + LocalDateHash.hash(this.date, ((((((int) (companyId ^ companyId >>> 32)) * 31) + ((int) (airportId ^ airportId >>> 32))) * 31) + ((int) (tripId ^ tripId >>> 32))) * 31, 31);
        }

        public final String toString() {
            long companyId = this.companyId;
            long airportId = this.airportId;
            long tripId = this.tripId;
            LocalDate date = this.date;
            List<Passenger> passengers = this.passengers;
            StringBuilder builder = StringBuilderFactory.create("Params(companyId=", companyId, ", airportId=");
            builder.append(airportId);
            StringBuilderAppender.appendFields(builder, ", tripId=", tripId, ", date=");
            builder.append(date);
            builder.append(", passengers=");
            builder.append(passengers);
            builder.append(")");
            return builder.toString();
        }

        /**
         * Cheap primitive comparisons run before the object comparisons, and any mismatch returns
         * false at once.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params other = (Params) obj;
            if (this.companyId != other.companyId) {
                return false;
            }
            if (this.airportId != other.airportId) {
                return false;
            }
            if (this.tripId != other.tripId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, other.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.passengers, other.passengers)) {
                return false;
            }
            return true;
        }
    }
}
