/*
 * Declares hotel operations: bookHotel returning HotelPagingInfo, searchHotels by searchId,
 * reading one room and pricing a booking digest. It also covers cancelling or rejecting a booking
 * and removing a favorite. All follow the suspending convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Pair;
import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import ru.cybenia.app.domain.model.params.HotelRoomBookingParams;
import ru.cybenia.app.domain.model.service.hotel.HotelBookingDigest;
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public interface HotelApi {
    /**
     * checkInDate and checkOutDate are adjacent LocalDates, so their order must be kept. guests is
     * an Integer list separate from guestCount.
     */
    Object bookHotel(long tripId, long userId, long cityId, LocalDate checkInDate, LocalDate checkOutDate, int guestCount, List<Integer> guests, HotelCityType cityType, int roomCount, Continuation<? super ru.cybenia.app.domain.model.variant.hotel.HotelPagingInfo> continuation);

    Object cancelHotelBooking(long bookingId, Continuation<? super Unit> continuation);

    /**
     * variantId and rateId are Strings while the hotel and room ids are longs, and price is a
     * double.
     */
    Object getHotelBookingDigest(String variantId, long tripId, long hotelId, long roomId, String rateId, double price, List<HotelRoomBookingParams.Person> persons, int paymentType, boolean earlyCheckIn, Continuation<? super HotelBookingDigest> continuation);

    Object getHotelRoom(long tripId, long userId, long hotelId, LocalDate checkInDate, LocalDate checkOutDate, int guestCount, long roomId, List<Long> passengerIds, List<Long> employeeIds, LocalTime checkInTime, LocalTime checkOutTime, Continuation<? super HotelVariant> continuation);

    Object rejectHotelBooking(long bookingId, Continuation<? super Unit> continuation);

    Object removeHotelFavorite(long hotelId, Continuation<? super Unit> continuation);

    /**
     * The result is a Pair of a HotelVariant list and a Boolean.
     */
    Object searchHotels(long searchId, List<Long> passengerIds, List<Long> employeeIds, Continuation<? super Pair<? extends List<HotelVariant>, Boolean>> continuation);
}
