/*
 * Use case that asks the gateway for a hotel booking digest. execute copies the room hash, trip,
 * variant and request ids, comment, price, guest list, room count and duplicate flag out of
 * HotelRoomBookingParams. It passes them with the continuation to getHotelBookingDigest on the IO
 * dispatcher given to the base class.
 */
package app.domain.hotel;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.HotelApi;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import ru.cybenia.app.domain.model.params.HotelRoomBookingParams;

public final class HotelRoomBookingUseCase extends UseCaseWithParams<HotelRoomBookingParams, Object> {
    public final HotelApi hotelGateway;

    public HotelRoomBookingUseCase(HotelApi hotelGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(hotelGateway, "hotelGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");

        this.hotelGateway = hotelGateway;
    }

    @Override
    public final Object execute(HotelRoomBookingParams input, Continuation continuation) {
        HotelRoomBookingParams params = (HotelRoomBookingParams) input;
        HotelApi hotelGateway = this.hotelGateway;

        // Each field is read once into a local variable before the call, and no value is checked
        // or changed here.
        String roomHash = params.getRoomHash();
        long tripId = params.getTripId();
        long variantId = params.getVariantId();
        long requestId = params.getRequestId();
        String comment = params.getComment();
        double price = params.getPrice();
        List<HotelRoomBookingParams.Person> guests = params.getGuests();
        boolean allowDuplicate = params.getAllowDuplicate();

        // roomCount is read inline and sits between guests and allowDuplicate in the argument
        // order; keep that position if the gateway's parameter list changes.
        return hotelGateway.getHotelBookingDigest(
            roomHash, tripId, variantId, requestId, comment, price, guests, params.getRoomCount(), allowDuplicate, continuation
        );
    }
}
