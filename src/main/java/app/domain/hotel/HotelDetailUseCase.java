/*
 * Use case that loads one hotel variant's room details. execute reads every field of
 * HotelDetailParams and passes them, in order, to the gateway's getHotelRoom call on the IO
 * dispatcher given to the base class.
 */
package app.domain.hotel;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.HotelApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import ru.cybenia.app.domain.model.params.HotelDetailParams;

public final class HotelDetailUseCase extends UseCaseWithParams<HotelDetailParams, ru.cybenia.app.domain.model.variant.hotel.HotelVariant> {
    public final HotelApi hotelGateway;

    public HotelDetailUseCase(HotelApi hotelGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(hotelGateway, "hotelGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");

        this.hotelGateway = hotelGateway;
    }

    @Override
    public final Object execute(HotelDetailParams input, Continuation continuation) {
        // The cast repeats the declared parameter type and does not change the value.
        HotelDetailParams params = (HotelDetailParams) input;
        HotelApi hotelGateway = this.hotelGateway;

        // The continuation goes last, so whatever the suspending gateway call returns, including a
        // suspension marker, comes back from execute unchanged.
        return hotelGateway.getHotelRoom(
            params.getTripId(), params.getCompanyId(), params.getVariantId(), params.getCheckInDate(),
            params.getCheckOutDate(), params.getAdultsCount(), params.getRequestId(), params.getAlleVoIds(),
            params.getUserIds(), params.getEarlyCheckInTime(), params.getLateCheckOutTime(), continuation
        );
    }
}
