/*
 * Fetches a receipt PDF for a service id and a number through TripExpenseGateway. The constructor
 * hands the gateway, the provider and their names to StringJoiner.requireDispatcher, and its
 * result is what the base class receives. execute casts its argument to Params and forwards
 * serviceId, then num, with the continuation.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import text.StringBuilderFactory;
import mi.StringJoiner;
import kotlin.coroutines.Continuation;

public final class ServiceNumUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.RemotePdfFile> {
    public final TripExpenseGateway tripGateway;

    public ServiceNumUseCase(TripExpenseGateway tripGateway, DispatcherProvider dispatchersProvider) {
        super(StringJoiner.requireDispatcher(tripGateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        Params params = (Params) obj;
        // Argument order is serviceId first, then num; swapping them would query a different
        // receipt.
        return this.tripGateway.getReceiptPdf(params.serviceId, params.num, continuation);
    }

    public static final class Params {
        public final long num;
        public final long serviceId;

        /**
         * Takes serviceId first, even though num is declared first among the fields.
         */
        public Params(long serviceId, long num) {
            this.serviceId = serviceId;
            this.num = num;
        }

        public String toString() {
            long serviceId = this.serviceId;
            long num = this.num;
            return StringBuilderFactory.create("Params(serviceId=", serviceId, ", num=").append(num).append(")").toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return this.serviceId == params.serviceId && this.num == params.num;
        }

        public int hashCode() {
            long serviceId = this.serviceId;
            long num = this.num;
            // Computes serviceId hash times 31 plus num hash, the same shape as the other Params
            // types; serviceId 1 and num 2 give 33.
            return Long.hashCode(num) + (Long.hashCode(serviceId) * 31);
        }
    }
}
