/*
 * Fetches a ticket PDF through TripExpenseGateway.getPdfFile for an int service id and ticket id.
 * The base class receives whatever StringJoiner.requireDispatcher returns for the gateway and
 * provider. execute casts its argument to Params and passes serviceId, then ticketId, with the
 * continuation.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import mi.StringJoiner;
import kotlin.coroutines.Continuation;

public final class TicketUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.RemotePdfFile> {

    public final TripExpenseGateway tripGateway;

    public TicketUseCase(
        TripExpenseGateway tripExpenseGateway,
        DispatcherProvider dispatchersProvider
    ) {
        super(StringJoiner.requireDispatcher(tripExpenseGateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripExpenseGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        Params params = (Params) obj;
        // Any argument other than a Params fails this cast with ClassCastException.
        return this.tripGateway.getPdfFile(params.serviceId, params.ticketId, continuation);
    }

    public static final class Params {
        public final int serviceId;
        public final int ticketId;

        public Params(int serviceId, int ticketId) {
            this.serviceId = serviceId;
            this.ticketId = ticketId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            // Two Params are equal only when both ids match, which keeps them consistent with
            // hashCode below.
            return this.serviceId == params.serviceId && this.ticketId == params.ticketId;
        }

        public int hashCode() {
            // Computes serviceId times 31 plus ticketId in int arithmetic; serviceId 3 and
            // ticketId 4 give 97, and large ids wrap around silently.
            return this.ticketId + (this.serviceId * 31);
        }

        public String toString() {
            int serviceId = this.serviceId;
            int ticketId = this.ticketId;
            return "Params(serviceId=" + serviceId + ", ticketId=" + ticketId + ")";
        }
    }
}
