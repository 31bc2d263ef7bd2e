package app.domain;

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
    Object cancelAviaBooking(long bookingId, sc.d_2<? super oc.o_2> continuation);

    Object confirmAviaBooking(long bookingId, int paymentType, sc.d_2<? super oc.o_2> continuation);

    /**
     * Results are typed CalteVexModel rather than an airport model.
     */
    Object getAirportsByCodes(List<String> codes, List<Integer> types, int limit, sc.d_2<? super List<CalteVexModel>> continuation);

    /**
     * paymentType is a plain int code here, as in confirmAviaBooking.
     */
    Object getBookingDigest(long tripId, long variantId, List<Passenger> passengers, int paymentType, sc.d_2<? super AviaBookingDigest> continuation);

    Object getServiceTrack(long serviceId, LocalDate date, sc.d_2<? super GarvaLinTrack> continuation);

    Object saveFlightPassengers(long serviceId, List<Long> passengerIds, sc.d_2<? super oc.o_2> continuation);

    /**
     * searchFares repeats the searchFlights parameters plus variantId. Keep the two lists in step
     * when adding criteria. Seated infants are counted apart from infants.
     */
    Object searchFares(long tripId, long userId, long variantId, int adults, int children, int infants, int seatedInfants, GarvaLinClass serviceClass, AviaWayType wayType, List<AviaSegmentParams> segments, List<Long> passengerIds, List<Long> employeeIds, sc.d_2<? super List<AviaFare>> continuation);

    Object searchFlights(long tripId, long userId, int adults, int children, int infants, int seatedInfants, GarvaLinClass serviceClass, AviaWayType wayType, List<AviaSegmentParams> segments, List<Long> passengerIds, List<Long> employeeIds, sc.d_2<? super List<AviaVariant>> continuation);
}
