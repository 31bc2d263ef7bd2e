/*
 * Converts an AviaTicketPayload into an AviaTicket domain object and is called as a one-argument
 * Kotlin function through the shared INSTANCE. invoke reads each payload field and applies a
 * fallback wherever one is missing: ids become 0, amounts become BigDecimal.ZERO, texts become
 * empty strings and dates become ServiceMappers.EPOCH_DATE. Document type, gender and status codes
 * are resolved through the Companion get lookups of their types, and everything goes into the
 * AviaTicket constructor.
 */
package app.mapper;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

import java.time.LocalDate;

import java.math.BigDecimal;

import ru.cybenia.app.data.network.model.response.payload.service.AviaTicketPayload;
import ru.cybenia.app.domain.model.DocumentType;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.avia.AviaTicket;

public final class AviaTicketMapper extends Lambda implements Function1 {
    /**
     * invoke reads and writes no fields, so this single instance can serve every call.
     */
    public static final AviaTicketMapper INSTANCE = new AviaTicketMapper();

    public AviaTicketMapper() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type fails here with ClassCastException, before the null check
        // runs.
        AviaTicketPayload aviaTicketPayload = (AviaTicketPayload) obj;
        Intrinsics.checkNotNullParameter(aviaTicketPayload, "response");
        Long id = aviaTicketPayload.getId();
        long jLongValue = id != null ? id.longValue() : 0L;
        Long serviceId = aviaTicketPayload.getServiceId();
        long jLongValue2 = serviceId != null ? serviceId.longValue() : 0L;
        Long userId = aviaTicketPayload.getUserId();
        long jUserId = userId != null ? userId.longValue() : 0L;
        Long garvaLinId = aviaTicketPayload.getGarvaLinId();
        long jGarvaLinId = garvaLinId != null ? garvaLinId.longValue() : 0L;
        Double totalCost = aviaTicketPayload.getTotalCost();
        // A money field is rounded only when present; a null fee, for example, becomes
        // BigDecimal.ZERO without reaching roundToTwoDecimals.
        BigDecimal cost = totalCost != null ? KotlinExtensionsKt.roundToTwoDecimals(totalCost.doubleValue()) : BigDecimal.ZERO;
        Double fee = aviaTicketPayload.getFee();
        BigDecimal feeDecimal = fee != null ? KotlinExtensionsKt.roundToTwoDecimals(fee.doubleValue()) : BigDecimal.ZERO;
        Double penalty = aviaTicketPayload.getPenalty();
        BigDecimal penaltyDecimal = penalty != null ? KotlinExtensionsKt.roundToTwoDecimals(penalty.doubleValue()) : BigDecimal.ZERO;
        String number = aviaTicketPayload.getNumber();
        String descNumber = aviaTicketPayload.getDescNumber();
        String userFirstName = aviaTicketPayload.getUserFirstName();
        String userMiddleName = aviaTicketPayload.getUserMiddleName();
        String userLastName = aviaTicketPayload.getUserLastName();
        // A missing or blank departure date falls back to the default date
        String departureDate = aviaTicketPayload.getDepartureDate();
        LocalDate departure = (departureDate == null || StringsKt.isBlank(departureDate)) ? ServiceMappers.EPOCH_DATE : DateFunctions.parseLocalDate(aviaTicketPayload.getDepartureDate(), true);
        String passengerBirthDate = aviaTicketPayload.getPassengerBirthDate();
        // Only null takes the fallback here, so any non-null string, blank included, is parsed,
        // with false as the second argument where the departure date passed true.
        LocalDate birthDate = passengerBirthDate != null ? DateFunctions.parseLocalDate(passengerBirthDate, false) : ServiceMappers.EPOCH_DATE;
        String passengerDocType = aviaTicketPayload.getPassengerDocType();
        // A null document type is looked up as the empty string, so DocumentType.Companion.get
        // decides what that maps to.
        DocumentType documentType = DocumentType.Companion.get(passengerDocType == null ? "" : passengerDocType);
        String passengerDocNum = aviaTicketPayload.getPassengerDocNum();
        String passengerSex = aviaTicketPayload.getPassengerSex();
        Gender gender = Gender.Companion.get(passengerSex != null ? passengerSex : "");
        String status = aviaTicketPayload.getStatus();
        // The status arrives as text and must hold a decimal integer, since Integer.parseInt
        // throws NumberFormatException otherwise; null maps to code 0.
        ServiceStatus serviceStatus = ServiceStatus.Companion.get(status != null ? Integer.parseInt(status) : 0);
        // The constructor takes id, serviceId, garvaLinId, then userId, which is not the reading
        // order above, and swapping these longs would still compile.
        return new AviaTicket(jLongValue, jLongValue2, jGarvaLinId, jUserId, departure, cost, feeDecimal, penaltyDecimal, number == null ? "" : number, descNumber == null ? "" : descNumber, userFirstName == null ? "" : userFirstName, userMiddleName == null ? "" : userMiddleName, userLastName == null ? "" : userLastName, birthDate, documentType, passengerDocNum == null ? "" : passengerDocNum, gender, serviceStatus);
    }
}
