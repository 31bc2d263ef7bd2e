/*
 * Declares rail operations: searching trains for a station pair and date, selecting a carriage
 * class and getting a seat-map Uri. It also covers creating and confirming bookings, and quoting
 * penalties for or cancelling tickets. Each method takes a trailing Continuation per the
 * suspending convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.net.Uri;

import java.time.LocalDate;

import java.util.List;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.service.train.TrainBookingDigest;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

public interface TrainApi {
    /**
     * Takes the same bookingId and ticketIds pair as getTrainPenalties.
     */
    Object cancelTrainTickets(long bookingId, List<Long> ticketIds, Continuation<? super Unit> continuation);

    Object confirmTrainBooking(long bookingId, Continuation<? super Unit> continuation);

    /**
     * carriageNumber is a String and paymentType an int; the result is a TrainBookingDigest rather
     * than a booking id.
     */
    Object createTrainBooking(long tripId, long variantId, String carriageNumber, TrainCarriage trainCarriage, List<Passenger> passengers, int paymentType, Continuation<? super TrainBookingDigest> continuation);

    /**
     * seatFrom and seatTo are adjacent ints, and tripId, trainId and carriageId are adjacent
     * longs, so a swapped argument compiles without error.
     */
    Object getSeatMapUri(long tripId, long trainId, long carriageId, int seatFrom, int seatTo, TrainSeat.SeatGender seatGender, List<Long> passengerIds, List<Long> employeeIds, Continuation<? super Uri> continuation);

    Object getTrainPenalties(long bookingId, List<Long> ticketIds, Continuation<? super List<TrainTicketPenalty>> continuation);

    Object searchTrains(long tripId, long userId, long fromStationId, long toStationId, LocalDate date, List<Long> passengerIds, List<Long> employeeIds, Continuation<? super List<TorraVan>> continuation);

    Object selectCarriageClass(long tripId, long trainId, long variantId, CarriageClass carriageClass, Continuation<? super ru.cybenia.app.domain.model.variant.train.TrainCarriagesInfo> continuation);
}
