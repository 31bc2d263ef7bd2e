/*
 * Declares bus operations: searching variants by city pair and date, reading seat places, and
 * creating, paying and cancelling bookings. It also quotes and cancels single tickets. All methods
 * follow the trailing-Continuation suspending convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.time.LocalDate;

import java.util.List;
import java.util.Map;

import ru.cybenia.app.domain.model.service.BusCancelAmount;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.BusVariant;
import ru.cybenia.app.domain.model.variant.bus.BusPlaces;

public interface BusApi {
    Object cancelBusBooking(long bookingId, Continuation<? super Unit> continuation);

    Object cancelBusTickets(long bookingId, List<BusCancelAmount.CancelTicket> tickets, Continuation<? super Unit> continuation);

    /**
     * Variants are identified by a String variantId, unlike the long trip and booking ids, and
     * seats maps Long keys to Integer values; the result is a Long.
     */
    Object createBusBooking(long tripId, String variantId, List<Passenger> passengers, Map<Long, Integer> seats, Continuation<? super Long> continuation);

    Object getBusPlaces(long tripId, String variantId, Continuation<? super BusPlaces> continuation);

    Object getCancelAmount(long bookingId, Continuation<? super BusCancelAmount> continuation);

    Object payBusBooking(long bookingId, Continuation<? super Unit> continuation);

    Object searchBusVariants(long fromCityId, long toCityId, int adults, int children, LocalDate date, int searchType, Continuation<? super List<BusVariant>> continuation);
}
