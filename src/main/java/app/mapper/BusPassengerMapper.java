/*
 * Maps a BusCustomersPayload to a BusPassenger through a shared INSTANCE that keeps no state. Null
 * numbers become 0, null amounts become BigDecimal.ZERO and most null strings become empty
 * strings.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.flow.KotlinExtensionsKt;

import java.math.BigDecimal;

import ru.cybenia.app.data.network.model.response.payload.service.BusCustomersPayload;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.BusPassenger;

public final class BusPassengerMapper extends Lambda implements Function1 {
    public static final BusPassengerMapper INSTANCE = new BusPassengerMapper();

    public BusPassengerMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BusCustomersPayload busCustomersPayload = (BusCustomersPayload) obj;
        Intrinsics.checkNotNullParameter(busCustomersPayload, "response");
        Integer orderId = busCustomersPayload.getOrderId();
        // The Integer order id widens to long, so 42 becomes 42L; the ticket service id is widened
        // the same way further down.
        long jIntValue = orderId != null ? orderId.intValue() : 0L;
        Long serviceId = busCustomersPayload.getServiceId();
        long jLongValue = serviceId != null ? serviceId.longValue() : 0L;
        Integer ticketServiceId = busCustomersPayload.getTicketServiceId();
        Double totalCost = busCustomersPayload.getTotalCost();
        // Present amounts are rounded with roundToTwoDecimals, and a null total skips rounding and
        // gives BigDecimal.ZERO.
        BigDecimal cost = totalCost != null ? KotlinExtensionsKt.roundToTwoDecimals(totalCost.doubleValue()) : BigDecimal.ZERO;
        Double fee = busCustomersPayload.getFee();
        BigDecimal feeDecimal = fee != null ? KotlinExtensionsKt.roundToTwoDecimals(fee.doubleValue()) : BigDecimal.ZERO;
        String ticketNumber = busCustomersPayload.getTicketNumber();
        String passengerFirstName = busCustomersPayload.getPassengerFirstName();
        String passengerMiddleName = busCustomersPayload.getPassengerMiddleName();
        String passengerLastName = busCustomersPayload.getPassengerLastName();
        Integer ticketId = busCustomersPayload.getTicketId();
        Long userId = busCustomersPayload.getUserId();
        String passengerGender = busCustomersPayload.getPassengerGender();
        // Unlike the other names, the middle name is passed on as is and may be null. No payload
        // field is read for the date slot, so it always gets ServiceMappers.EPOCH_DATE. Gender
        // resolves through Gender.Companion.get, using an empty code when the value is null.
        return new BusPassenger(jIntValue, jLongValue, ticketServiceId != null ? ticketServiceId.intValue() : 0L, cost, feeDecimal, ticketNumber == null ? "" : ticketNumber, passengerFirstName == null ? "" : passengerFirstName, passengerMiddleName, passengerLastName == null ? "" : passengerLastName, ServiceMappers.EPOCH_DATE, ticketId != null ? ticketId.intValue() : 0, userId != null ? userId.longValue() : 0L, Gender.Companion.get(passengerGender != null ? passengerGender : ""));
    }
}
