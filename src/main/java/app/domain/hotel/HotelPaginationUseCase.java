/*
 * Use case that runs a hotel search for one page. execute unpacks HotelPaginationParams and
 * forwards its request id and both id lists to the gateway's searchHotels call.
 */
package app.domain.hotel;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.HotelApi;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class HotelPaginationUseCase extends UseCaseWithParams {
    public final HotelApi hotelGateway;

    public HotelPaginationUseCase(HotelApi hotelGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(hotelGateway, "hotelGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");

        this.hotelGateway = hotelGateway;
    }

    @Override
    public final Object execute(Object input, Continuation continuation) {
        // The input is cast without a check; any object other than HotelPaginationParams throws
        // ClassCastException.
        HotelPaginationParams params = (HotelPaginationParams) input;
        HotelApi hotelGateway = this.hotelGateway;

        long requestId = params.requestId;
        List<Long> alleVoIds = params.alleVoIds;
        List<Long> userIds = params.userIds;

        // The gateway result is returned as is, so a suspension marker passes through to the
        // caller.
        return hotelGateway.searchHotels(requestId, alleVoIds, userIds, continuation);
    }
}
