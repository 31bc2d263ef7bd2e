/*
 * Fetches a transfer booking digest for one variant of a trip by passing tripId, variantId and
 * filter to TransferApi.getTransferBookingDigest. SearchParams is an immutable value compared
 * field by field. The use case extends the raw UseCaseWithParams and passes it a background
 * dispatcher.
 */
package transfer2;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;

import app.domain.TransferApi;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import kotlin.coroutines.Continuation;

public final class TransferSearchUseCase extends UseCaseWithParams {

    public final TransferApi transferApi;

    public static final class SearchParams {

        public final long tripId;

        public final long variantId;

        public final TransferSearchFilter filter;

        public SearchParams(long tripId, long variantId, TransferSearchFilter filter) {
            this.tripId = tripId;
            this.variantId = variantId;
            this.filter = filter;
        }

        @Override
        public final String toString() {
            long tripId = this.tripId;
            long variantId = this.variantId;
            TransferSearchFilter transferSearchFilter = this.filter;
            return "Params(tripId=" + tripId + ", variantId=" + variantId + ", filter=" + transferSearchFilter + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchParams)) {
                return false;
            }
            SearchParams searchParams = (SearchParams) obj;
            if (this.tripId != searchParams.tripId) {
                return false;
            }
            if (this.variantId != searchParams.variantId) {
                return false;
            }
            // Filters are compared through their own equals via areEqual, which also treats two
            // nulls as equal.
            if (!Intrinsics.areEqual(this.filter, searchParams.filter)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long tripId = this.tripId;
            long variantId = this.variantId;
            // Folds each long's halves into an int, then combines them as (tripHash*31 +
            // variantHash)*31 + filterHash. For tripId 2, variantId 3 and filter hash 7 this gives
            // (62 + 3)*31 + 7 = 2022. filter must be non-null here.
            return this.filter.hashCode() + (((int) (tripId ^ (tripId >>> 32))) * 31 + ((int) ((variantId >>> 32) ^ variantId))) * 31;
        }
    }

    public TransferSearchUseCase(TransferApi transferApi, DispatcherProvider dispatcherProvider) {
        // super runs first, so a null dispatcherProvider fails inside background() before the
        // named check.
        super(dispatcherProvider.background());
        Intrinsics.checkNotNullParameter(transferApi, "transferGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.transferApi = transferApi;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // The raw superclass types the parameter as Object, so any argument other than a
        // SearchParams throws ClassCastException here.
        SearchParams searchParams = (SearchParams) obj;
        return this.transferApi.getTransferBookingDigest(searchParams.tripId, searchParams.variantId, searchParams.filter, continuation);
    }
}
