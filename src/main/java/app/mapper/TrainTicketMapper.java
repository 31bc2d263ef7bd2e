/*
 * Turns one TrainTicketPayload into a TrainTicket through a stateless Function1 singleton. Ids,
 * names, document number and seat are copied straight from the payload. The birth date is parsed
 * with DateFunctions, and document type, gender and status are resolved through companion lookups.
 * Only the passenger sex gets a null fallback here.
 */
package app.mapper;

import app.flow.KotlinExtensionsKt;
import app.update.DateFunctions;

import java.time.LocalDate;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.service.TrainTicketPayload;
import ru.cybenia.app.domain.model.DocumentType;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.train.TrainTicket;

public final class TrainTicketMapper extends Lambda implements Function1 {
    public static final TrainTicketMapper INSTANCE = new TrainTicketMapper();

    public TrainTicketMapper() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String passengerSex;
        TrainTicketPayload trainTicketPayload = (TrainTicketPayload) obj;
        // A null payload is rejected here, before any getter runs.
        Intrinsics.checkNotNullParameter(trainTicketPayload, "response");
        long id = trainTicketPayload.getId();
        long serviceId = trainTicketPayload.getServiceId();
        long trainServiceId = trainTicketPayload.getTrainServiceId();
        long userId = trainTicketPayload.getUserId();
        // The total cost goes through roundToTwoDecimals, while the fee on the next line is
        // wrapped directly with the BigDecimal(double) constructor, so the two amounts are not
        // built the same way.
        BigDecimal totalCost = KotlinExtensionsKt.roundToTwoDecimals(trainTicketPayload.getTotalCost());
        BigDecimal fee = new BigDecimal(trainTicketPayload.getFee());
        String number = trainTicketPayload.getNumber();
        String passengerFirstName = trainTicketPayload.getPassengerFirstName();
        String passengerMiddleName = trainTicketPayload.getPassengerMiddleName();
        String passengerLastName = trainTicketPayload.getPassengerLastName();
        // The birth date string is handed to DateFunctions.parseLocalDate with the flag false, and
        // whatever it returns is stored as is.
        LocalDate birthDate = DateFunctions.parseLocalDate(trainTicketPayload.getPassengerBirthDate(), false);
        DocumentType documentType = DocumentType.Companion.get(trainTicketPayload.getPassengerDocType());
        String passengerDocNum = trainTicketPayload.getPassengerDocNum();
        String seat = trainTicketPayload.getSeat();
        Gender.Companion companion = Gender.Companion;
        // Sex is the only string given a fallback: null becomes "" before the Gender lookup, while
        // names, number, document number and seat pass through unchanged.
        String rawPassengerSex = trainTicketPayload.getPassengerSex();
        if (rawPassengerSex == null) {
            passengerSex = "";
        } else {
            passengerSex = rawPassengerSex;
        }
        // Gender is placed before the seat in the constructor, and the status, resolved from the
        // raw status value, comes last.
        return new TrainTicket(id, serviceId, trainServiceId, userId, totalCost, fee, number, passengerFirstName, passengerMiddleName, passengerLastName, birthDate, documentType, passengerDocNum, companion.get(passengerSex), seat, ServiceStatus.Companion.get(trainTicketPayload.getStatus()));
    }
}
