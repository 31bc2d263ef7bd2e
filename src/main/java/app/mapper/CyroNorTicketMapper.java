/*
 * Converts a single CyroNor ticket payload into a CyroNorTicket. It rounds the amounts to two
 * decimals, parses the birth date and resolves status and gender through their companion lookups.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;

import java.math.BigDecimal;

import ru.cybenia.app.data.network.model.response.payload.service.CyroNorTicketPayload;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;

import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

/**
 * Converts one cyronor ticket payload. The status arrives as text and is parsed as a number.
 */
public final class CyroNorTicketMapper extends Lambda<CyroNorTicket> implements Function1<CyroNorTicketPayload, CyroNorTicket> {
    public static final CyroNorTicketMapper INSTANCE = new CyroNorTicketMapper();

    public CyroNorTicketMapper() {
        super(1);
    }

    @Override
    public final CyroNorTicket invoke(CyroNorTicketPayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        long id = response.getId();
        long userId = response.getUserId();
        long serviceId = response.getServiceId();
        long cyroNorServiceId = response.getCyroNorServiceId();
        // Total cost and fee are rounded independently; no combined amount is built for a ticket.
        BigDecimal roundToTwoDecimals = KotlinExtensionsKt.roundToTwoDecimals(response.getTotalCost());
        BigDecimal roundToTwoDecimals2 = KotlinExtensionsKt.roundToTwoDecimals(response.getFee());
        String number = response.getNumber();
        String userFirstName = response.getUserFirstName();
        String userMiddleName = response.getUserMiddleName();
        String userLastName = response.getUserLastName();
        // The birth date is parsed with no fallback value.
        LocalDate birthDate = DateFunctions.parseLocalDate(response.getUserBirthDate(), false);
        ServiceStatus.Companion companion = ServiceStatus.Companion;
        String status = response.getStatus();
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such
        // as "3a", which aborts the whole mapping; "3" is looked up as status code 3.
        ServiceStatus status2 = companion.get(Integer.parseInt(status));
        Gender.Companion companion2 = Gender.Companion;
        String passengerSex = response.getPassengerSex();
        // A missing passenger sex is looked up as the empty string; gender is the last constructor
        // argument.
        return new CyroNorTicket(id, userId, serviceId, cyroNorServiceId, status2, roundToTwoDecimals, roundToTwoDecimals2, number, userFirstName, userMiddleName, userLastName, birthDate, companion2.get(passengerSex != null ? passengerSex : ""));
    }
}
