/*
 * Loads travel plans for a trip from DesktopApi. execute casts params to TravelPlanParams and
 * passes its trip id and reservation flag to getTravelPlans. TravelPlanParams is a value holder
 * that is compared field by field.
 */
package app.desktop;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.DesktopApi;
import kotlin.coroutines.Continuation;

public final class GetTravelPlanUseCase extends UseCaseWithParams {
    public final DesktopApi gateway;

    @Override
    public Object execute(Object params, Continuation $completion) {
        // A params object of any other type throws ClassCastException.
        TravelPlanParams planParams = (TravelPlanParams)params;
        return this.gateway.getTravelPlans(planParams.tripId, planParams.showReservations, $completion);
    }

    public GetTravelPlanUseCase(DesktopApi desktopGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(desktopGateway, "desktopGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = desktopGateway;
    }

    public static final class TravelPlanParams {
        public final long tripId;
        public final boolean showReservations;

        public TravelPlanParams(long tripId, boolean showReservations) {
            this.tripId = tripId;
            this.showReservations = showReservations;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof TravelPlanParams)) {
                return false;
            } else {
                TravelPlanParams other = (TravelPlanParams)o;
                // Two instances are equal only when both tripId and showReservations match.
                if (this.tripId != other.tripId) {
                    return false;
                } else {
                    return this.showReservations == other.showReservations;
                }
            }
        }

        @Override
        public int hashCode() {
            // For example, tripId 5 and showReservations true give 5 * 31 + 1231 = 1386, since
            // Long.hashCode(5) is 5 and Boolean.hashCode(true) is 1231.
            return Long.hashCode(this.tripId) * 31 + Boolean.hashCode(this.showReservations);
        }

        @Override
        public String toString() {
            // For example, tripId 5 with false prints "TravelPlanParams(tripId=5,
            // showReservations=false)".
            return "TravelPlanParams(tripId=" + this.tripId + ", showReservations=" + this.showReservations + ")";
        }
    }
}
