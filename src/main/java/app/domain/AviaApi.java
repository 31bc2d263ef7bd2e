/*
 * Declares flight operations over trips and bookings: searching flights and fares, pricing a
 * booking digest, and confirming or cancelling bookings. It also covers airport lookup by codes,
 * service tracks and saving passengers. Each method takes a trailing Continuation and returns
 * Object, as in Kotlin's suspending-call convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.time.LocalDate;

import java.util.List;

import ru.cybenia.app.domain.model.params.AviaSegmentParams;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.avia.AviaBookingDigest;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.variant.avia.AviaFare;
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.domain.model.variant.avia.AviaWayType;

import caltevex.CalteVexModel;

public interface AviaApi {
    Object cancelAviaBooking(long bookingId, Continuation<? super Unit> continuation);

    Object confirmAviaBooking(long bookingId, int paymentType, Continuation<? super Unit> continuation);

    /**
     * Results are typed CalteVexModel rather than an airport model.
     */
    Object getAirportsByCodes(List<String> codes, List<Integer> types, int limit, Continuation<? super List<CalteVexModel>> continuation);

    /**
     * paymentType is an int here, as in confirmAviaBooking.
     */
    Object getBookingDigest(long tripId, long variantId, List<Passenger> passengers, int paymentType, Continuation<? super AviaBookingDigest> continuation);

    Object getServiceTrack(long serviceId, LocalDate date, Continuation<? super GarvaLinTrack> continuation);

    Object saveFlightPassengers(long serviceId, List<Long> passengerIds, Continuation<? super Unit> continuation);

    /**
     * Takes the parameters of searchFlights plus a variantId after userId. The four passenger
     * counts are adjacent ints that can be swapped without any type error, so their positional
     * order must be kept.
     */
    Object searchFares(long tripId, long userId, long variantId, int adults, int children, int infants, int seatedInfants, GarvaLinClass serviceClass, AviaWayType wayType, List<AviaSegmentParams> segments, List<Long> passengerIds, List<Long> employeeIds, Continuation<? super List<AviaFare>> continuation);

    /**
     * adults, children, infants and seatedInfants are adjacent ints, and the two trailing id lists
     * are both List of Long, so arguments must follow this exact order.
     */
    Object searchFlights(long tripId, long userId, int adults, int children, int infants, int seatedInfants, GarvaLinClass serviceClass, AviaWayType wayType, List<AviaSegmentParams> segments, List<Long> passengerIds, List<Long> employeeIds, Continuation<? super List<AviaVariant>> continuation);
}
