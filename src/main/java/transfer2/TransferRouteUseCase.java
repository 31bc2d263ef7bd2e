/*
 * Finds transfer variants between two points of a trip by handing tripId, start and finish to
 * TransferApi.searchTransfers. RouteParams is an immutable value with field-by-field equality. The
 * use case passes a background dispatcher to UseCaseWithParams.
 */
package transfer2;

import kotlin.jvm.internal.Intrinsics;

import app.domain.TransferApi;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import kotlin.coroutines.Continuation;

public final class TransferRouteUseCase extends UseCaseWithParams<TransferRouteUseCase.RouteParams, java.util.List<ru.cybenia.app.domain.model.variant.transfer.TransferVariant>> {

    public final TransferApi transferApi;

    public static final class RouteParams {

        public final long tripId;

        public final String start;

        public final String finish;

        public RouteParams(long tripId, String start, String finish) {
            this.tripId = tripId;
            this.start = start;
            this.finish = finish;
        }

        @Override
        public final int hashCode() {
            long tripId = this.tripId;
            // Folds tripId's high and low halves into an int, then multiplies by 31 before adding
            // each next field. For tripId 5, start hash 2 and finish hash 3 this gives (2 +
            // 5*31)*31 + 3 = 4870, and tripId 2^32 folds to 1. start and finish must be non-null
            // here.
            int startHash = (this.start.hashCode() + ((int) (tripId ^ (tripId >>> 32))) * 31) * 31;
            return this.finish.hashCode() + startHash;
        }

        @Override
        public final String toString() {
            long tripId = this.tripId;
            String start = this.start;
            String finish = this.finish;
            return "Params(tripId=" + tripId + ", start=" + start + ", finish=" + finish + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RouteParams)) {
                return false;
            }
            RouteParams routeParams = (RouteParams) obj;
            if (this.tripId != routeParams.tripId) {
                return false;
            }
            // areEqual treats two nulls as equal and never calls equals on a null receiver.
            if (!Intrinsics.areEqual(this.start, routeParams.start)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.finish, routeParams.finish)) {
                return false;
            }
            return true;
        }
    }

    public TransferRouteUseCase(TransferApi transferApi, DispatcherProvider dispatcherProvider) {
        // super has to run first, so a null dispatcherProvider fails inside background() before
        // the named check is reached.
        super(dispatcherProvider.background());
        Intrinsics.checkNotNullParameter(transferApi, "transferGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.transferApi = transferApi;
    }

    @Override
    public final Object execute(RouteParams obj, Continuation continuation) {
        RouteParams routeParams = (RouteParams) obj;
        // Returns the API call's result as is: either the variant list or the suspension marker.
        return this.transferApi.searchTransfers(routeParams.tripId, routeParams.start, routeParams.finish, continuation);
    }
}
