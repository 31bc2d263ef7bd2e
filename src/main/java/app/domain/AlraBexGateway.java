/*
 * Declares the asynchronous AlraBex operations for a trip: listing variants for a ticket segment,
 * date and passengers, fetching service details, booking, and updating the price. Results arrive
 * through the Continuation, with Unit for calls that return nothing.
 */
package app.domain;

import java.time.LocalDate;

import java.util.List;

import kotlin.Unit;

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

import kotlin.coroutines.Continuation;

public interface AlraBexGateway {
    /**
     * serviceId is a String here and in getAlraBexServiceDetails, unlike the long ids used
     * elsewhere.
     */
    Object bookAlraBex(long tripId, AlraBexTicketFilter filter, AlraBexVariant.Direction direction, String serviceId, String comment, Continuation<? super Unit> continuation);

    Object getAlraBexServiceDetails(long tripId, String serviceId, Continuation<? super AlraBexServiceDetails> continuation);

    Object getAlraBexVariants(long tripId, long ticketId, long segmentId, LocalDate date, List<Passenger> passengers, Continuation<? super List<AlraBexVariant>> continuation);

    /**
     * price is a double here, while the expense calls carry amounts as long, float or BigDecimal.
     */
    Object updateAlraBexPrice(long tripId, double price, Continuation<? super Unit> continuation);
}
