/*
 * Fetches a service track for one service id on one date through AviaApi, running on the I/O
 * dispatcher handed to the base class. Callers pass a Params value. execute unpacks it and
 * forwards both fields with the continuation, so whatever getServiceTrack returns, result or
 * suspension marker, is returned unchanged.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AviaApi;
import kotlin.jvm.internal.Intrinsics;
import java.time.LocalDate;
import kotlin.coroutines.Continuation;

public final class ServiceByDateUseCase extends UseCaseWithParams {
    public final AviaApi gateway;

    public ServiceByDateUseCase(AviaApi gateway, DispatcherProvider dispatchersProvider) {
        // The super call has to come first, so a null dispatchersProvider fails here with
        // NullPointerException before the null checks below run.
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // Any argument other than a Params fails this cast with ClassCastException.
        Params params = (Params) obj;
        return this.gateway.getServiceTrack(params.serviceId, params.date, continuation);
    }

    public static final class Params {
        public final long serviceId;

        public final LocalDate date;

        public Params(long serviceId, LocalDate date) {
            this.serviceId = serviceId;
            this.date = date;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return this.serviceId == params.serviceId && Intrinsics.areEqual(this.date, params.date);
        }

        public int hashCode() {
            // Combines the fields as serviceId hash times 31 plus date hash; for example,
            // serviceId 2 gives 62 plus the date's hash. The date must be non-null when hashing.
            return (Long.hashCode(this.serviceId) * 31) + this.date.hashCode();
        }

        public String toString() {
            long serviceId = this.serviceId;
            LocalDate date = this.date;
            return "Params(serviceId=" + serviceId + ", date=" + date + ")";
        }
    }
}
