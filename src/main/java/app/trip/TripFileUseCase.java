/*
 * Requests an expense report PDF for a trip and user in a chosen export format through
 * TripExpenseGateway. Callers build Params, whose constructor rejects a null format. execute turns
 * the format into the value from getType and sends it with the trip and user ids. The base class
 * receives the dispatcher that StringJoiner.requireDispatcher returns.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import kotlin.jvm.internal.Intrinsics;
import mi.StringJoiner;
import kotlin.coroutines.Continuation;

public final class TripFileUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.RemotePdfFile> {

    public final TripExpenseGateway tripGateway;

    public TripFileUseCase(
        TripExpenseGateway tripExpenseGateway,
        DispatcherProvider dispatchersProvider
    ) {
        super(StringJoiner.requireDispatcher(tripExpenseGateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripExpenseGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        Params params = (Params) obj;
        // The gateway takes tripId before userId, the reverse of the Params constructor, so the
        // order here must be kept when either side changes.
        return this.tripGateway.getExpenseReportPdf(params.tripId, params.userId, params.fileType.getType(), continuation);
    }

    public static final class Params {

        public final ExportFormat fileType;
        public final long tripId;
        public final long userId;

        /**
         * The null check on fileType means getType in execute and hashCode below can rely on a
         * non-null format.
         */
        public Params(long userId, long tripId, ExportFormat fileType) {
            Intrinsics.checkNotNullParameter(fileType, "fileType");
            this.userId = userId;
            this.tripId = tripId;
            this.fileType = fileType;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            // fileType is compared by reference with ==, while the two ids are compared by value.
            return this.userId == params.userId && this.tripId == params.tripId && this.fileType == params.fileType;
        }

        public int hashCode() {
            // Folds userId, then tripId, then fileType with factor 31; userId 1 and tripId 2 give
            // (31 + 2) * 31 = 1023 before the format's hash is added.
            return this.fileType.hashCode() + (((Long.hashCode(this.userId) * 31) + Long.hashCode(this.tripId)) * 31);
        }

        public String toString() {
            long userId = this.userId;
            long tripId = this.tripId;
            ExportFormat fileType = this.fileType;
            return "Params(userId=" + userId + ", tripId=" + tripId + ", fileType=" + fileType + ")";
        }
    }
}
