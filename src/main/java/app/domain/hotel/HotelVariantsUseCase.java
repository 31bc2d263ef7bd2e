/*
 * Use case that fetches hotel variants for a trip and city. execute unpacks HotelVariantsParams
 * into trip, company and city ids, stay dates, adult count, children's ages, city type and room
 * count. It passes them with the continuation to the gateway's bookHotel call and returns that
 * result as is. The work runs on the IO dispatcher handed to the base class.
 */
package app.domain.hotel;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.HotelApi;
import java.time.LocalDate;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import ru.cybenia.app.domain.model.params.HotelVariantsParams;
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType;

public final class HotelVariantsUseCase extends UseCaseWithParams<HotelVariantsParams, ru.cybenia.app.domain.model.variant.hotel.HotelPagingInfo> {
    public final HotelApi hotelGateway;

    public HotelVariantsUseCase(HotelApi hotelGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(hotelGateway, "hotelGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");

        this.hotelGateway = hotelGateway;
    }

    @Override
    public final Object execute(HotelVariantsParams input, Continuation continuation) {
        HotelVariantsParams params = (HotelVariantsParams) input;
        HotelApi hotelGateway = this.hotelGateway;

        long tripId = params.getTripId();
        long companyId = params.getCompanyId();
        long cityId = params.getCityId();
        // Check-in and check-out dates pass through unchanged; this method does not check that one
        // comes before the other.
        LocalDate checkInDate = params.getCheckInDate();
        LocalDate checkOutDate = params.getCheckOutDate();
        int adultsCount = params.getAdultsCount();
        // Children are sent as a list of ages next to the adult count, not as a number.
        List<Integer> childrenAges = params.getChildrenAges();
        HotelCityType hotelCityType = params.getHotelCityType();
        params.getAlleVoIds();
        int roomCount = params.getRoomCount();
        params.getUserIds();

        // Argument order follows the unpacking above, with roomCount after the city type and the
        // continuation last.
        return hotelGateway.bookHotel(
            tripId, companyId, cityId, checkInDate, checkOutDate, adultsCount, childrenAges,
            hotelCityType, roomCount, continuation
        );
    }
}
