/*
 * Converts one AlraBexCustomerPayload into an AlraBexCustomer domain object through a singleton
 * that implements Kotlin's Function1. Each nullable payload field is unwrapped with a fallback.
 * Gender and ticket status are resolved through their companion lookups, and the two amounts are
 * rounded with roundToTwoDecimals before one constructor call. The class has no instance fields,
 * so the shared INSTANCE carries no state from one call to the next.
 */
package app.mapper;

import app.flow.KotlinExtensionsKt;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.service.AlraBexCustomerPayload;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.alrabex.AlraBexCustomer;

/**
 * Maps AlraBexCustomerPayload to AlraBexCustomer with every field optional. Missing ids become 0,
 * strings become "", money becomes BigDecimal.ZERO and the status code becomes 0.
 */
public final class AlraBexCustomerMapper extends Lambda implements Function1 {
    /**
     * Shared instance that callers can pass wherever a Function1 from payload to customer is
     * expected.
     */
    public static final AlraBexCustomerMapper INSTANCE = new AlraBexCustomerMapper();

    public AlraBexCustomerMapper() {
        // The 1 passed to Lambda is the arity, matching the single payload argument of invoke.
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        long ticketOrderIdValue;
        long ticketPassengerIdValue;
        long serviceIdValue;
        long ticketIdValue;
        String firstName;
        String middleName;
        String lastName;
        String genderValue;
        String description;
        BigDecimal ticketCostValue;
        BigDecimal ticketFeeValue;
        // The cast fails with ClassCastException if invoke receives anything other than an
        // AlraBexCustomerPayload.
        AlraBexCustomerPayload alraBexCustomerPayload = (AlraBexCustomerPayload) obj;
        // Rejects a null payload before any getter runs, so every later getter call has a
        // receiver.
        Intrinsics.checkNotNullParameter(alraBexCustomerPayload, "response");
        Long ticketOrderId = alraBexCustomerPayload.getTicketOrderId();
        // Starts at 0 so that a missing ticket status needs no else branch before the
        // ServiceStatus lookup below.
        int ticketStatusValue = 0;
        if (ticketOrderId != null) {
            ticketOrderIdValue = ticketOrderId.longValue();
        } else {
            ticketOrderIdValue = 0;
        }
        Long ticketPassengerId = alraBexCustomerPayload.getTicketPassengerId();
        if (ticketPassengerId != null) {
            ticketPassengerIdValue = ticketPassengerId.longValue();
        } else {
            ticketPassengerIdValue = 0;
        }
        Long serviceId = alraBexCustomerPayload.getServiceId();
        if (serviceId != null) {
            serviceIdValue = serviceId.longValue();
        } else {
            serviceIdValue = 0;
        }
        Long ticketId = alraBexCustomerPayload.getTicketId();
        if (ticketId != null) {
            ticketIdValue = ticketId.longValue();
        } else {
            ticketIdValue = 0;
        }
        String passengerFirstName = alraBexCustomerPayload.getPassengerFirstName();
        if (passengerFirstName == null) {
            firstName = "";
        } else {
            firstName = passengerFirstName;
        }
        String passengerMiddleName = alraBexCustomerPayload.getPassengerMiddleName();
        if (passengerMiddleName == null) {
            middleName = "";
        } else {
            middleName = passengerMiddleName;
        }
        String passengerLastName = alraBexCustomerPayload.getPassengerLastName();
        if (passengerLastName == null) {
            lastName = "";
        } else {
            lastName = passengerLastName;
        }
        Gender.Companion companion = Gender.Companion;
        String passengerGender = alraBexCustomerPayload.getPassengerGender();
        if (passengerGender == null) {
            genderValue = "";
        } else {
            genderValue = passengerGender;
        }
        // Gender is looked up by string, and a missing value is looked up as the empty string
        // rather than skipped.
        Gender gender = companion.get(genderValue);
        ServiceStatus.Companion companion2 = ServiceStatus.Companion;
        Integer ticketStatus = alraBexCustomerPayload.getTicketStatus();
        if (ticketStatus != null) {
            ticketStatusValue = ticketStatus.intValue();
        }
        ServiceStatus serviceStatus = companion2.get(ticketStatusValue);
        String ticketDescription = alraBexCustomerPayload.getTicketDescription();
        if (ticketDescription == null) {
            description = "";
        } else {
            description = ticketDescription;
        }
        Double ticketCost = alraBexCustomerPayload.getTicketCost();
        if (ticketCost != null) {
            // The Double is unboxed and rounded, so a cost of 12.5 reaches the customer as
            // roundToTwoDecimals(12.5) rather than as a raw double.
            ticketCostValue = KotlinExtensionsKt.roundToTwoDecimals(ticketCost.doubleValue());
        } else {
            ticketCostValue = BigDecimal.ZERO;
        }
        Double ticketFee = alraBexCustomerPayload.getTicketFee();
        if (ticketFee != null) {
            ticketFeeValue = KotlinExtensionsKt.roundToTwoDecimals(ticketFee.doubleValue());
        } else {
            ticketFeeValue = BigDecimal.ZERO;
        }
        // Both branches above assign a non-null value, so these checks pass whenever the rounding
        // helper returns non-null.
        Intrinsics.checkNotNull(ticketCostValue);
        Intrinsics.checkNotNull(ticketFeeValue);
        // The argument order differs from the reading order: serviceId comes before ticketId, the
        // fixed string "empty" fills the fourth slot, and the passenger id follows the two
        // amounts.
        return new AlraBexCustomer(ticketOrderIdValue, serviceIdValue, ticketIdValue, "empty", firstName, middleName, lastName, ticketCostValue, ticketFeeValue, ticketPassengerIdValue, gender, serviceStatus, description);
    }
}
