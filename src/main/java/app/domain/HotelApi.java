package app.domain;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import ru.cybenia.app.domain.model.params.HotelRoomBookingParams;
import ru.cybenia.app.domain.model.service.hotel.HotelBookingDigest;
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public interface HotelApi {
    /**
     * guests and the trailing parameter are raw types, unlike the typed person list in
     * getHotelBookingDigest.
     */
    Object bookHotel(long tripId, long userId, long cityId, LocalDate checkInDate, LocalDate checkOutDate, int guestCount, List guests, HotelCityType cityType, int roomCount, sc.d_2 continuation);

    Object cancelHotelBooking(long bookingId, sc.d_2<? super oc.o_2> continuation);

    /**
     * price is a double, so sums or comparisons on it carry floating-point rounding.
     */
    Object getHotelBookingDigest(String variantId, long tripId, long hotelId, long roomId, String rateId, double price, List<HotelRoomBookingParams.Person> persons, int paymentType, boolean earlyCheckIn, sc.d_2<? super HotelBookingDigest> continuation);

    Object getHotelRoom(long tripId, long userId, long hotelId, LocalDate checkInDate, LocalDate checkOutDate, int guestCount, long roomId, List<Long> passengerIds, List<Long> employeeIds, LocalTime checkInTime, LocalTime checkOutTime, sc.d_2<? super HotelVariant> continuation);

    Object rejectHotelBooking(long bookingId, sc.d_2<? super oc.o_2> continuation);

    Object removeHotelFavorite(long hotelId, sc.d_2<? super oc.o_2> continuation);

    /**
     * Takes only a searchId plus the people lists. The other criteria are not passed here.
     */
    Object searchHotels(long searchId, List<Long> passengerIds, List<Long> employeeIds, sc.d_2<? super oc.h_2<? extends List<HotelVariant>, Boolean>> continuation);
}
