/*
 * Turns one AlraBex service payload from the network into an AlraBexService domain object. invoke
 * reads every field of the payload. It replaces a missing number with 0, a missing string with an
 * empty string, a missing list with an empty list, a missing flight date with
 * ServiceMappers.EPOCH_DATE_TIME and a missing amount with BigDecimal.ZERO. Photos and actions are
 * converted element by element through the shared photoMapper and serviceActionMapper, which
 * invoke reads from ServiceMappers on each call. The single INSTANCE is what ServiceMappers
 * exposes as alraBexServiceMapper, and the mapper keeps no state between calls.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.data.network.model.response.payload.service.AlraBexServicePayload;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.domain.model.variant.alrabex.FlightType;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

/**
 * Extends Lambda and implements Function1, so it can be passed wherever a one-argument function
 * from payload to service is expected, such as through the typed accessor in ServiceMappers.
 */
public final class AlraBexServiceMapper extends Lambda<AlraBexService> implements Function1<AlraBexServicePayload, AlraBexService> {
    public static final AlraBexServiceMapper INSTANCE = new AlraBexServiceMapper();

    public AlraBexServiceMapper() {
        // The 1 is the arity recorded by Lambda, matching the single parameter of invoke.
        super(1);
    }

    @Override
    public final AlraBexService invoke(AlraBexServicePayload response) {
        LocalDateTime localDateTime;
        LocalDateTime localDateTime2;
        // Rejects a null payload at once with an exception naming the parameter, before any getter
        // is called.
        Intrinsics.checkNotNullParameter(response, "response");
        Long serviceId = response.getServiceId();
        // Starts at 0 and is overwritten only when the payload carries an approval status, so a
        // missing status becomes code 0.
        long j = 0;
        long longValue = serviceId != null ? serviceId.longValue() : 0L;
        long alraBexServiceId = response.getAlraBexServiceId();
        String alraBexServiceFlightDateTime = response.getAlraBexServiceFlightDateTime();
        // A missing flight date falls back to the epoch constant, so the result always carries a
        // non-null flight time.
        if (alraBexServiceFlightDateTime != null) {
            localDateTime2 = DateFunctions.parseLocalDateTime(alraBexServiceFlightDateTime, false);
        } else {
            localDateTime2 = ServiceMappers.EPOCH_DATE_TIME;
        }
        ServiceStatus.Companion companion = ServiceStatus.Companion;
        Integer serviceCurrentStatus = response.getServiceCurrentStatus();
        // A missing status code is looked up as 0; which status that yields is decided by
        // ServiceStatus.Companion.
        ServiceStatus serviceStatus = companion.get(serviceCurrentStatus != null ? serviceCurrentStatus.intValue() : 0);
        Double alraBexServiceCost = response.getAlraBexServiceCost();
        // Cost, penalty and fee are each rounded to two decimals when present and become
        // BigDecimal.ZERO when absent.
        BigDecimal roundToTwoDecimals = alraBexServiceCost != null ? KotlinExtensionsKt.roundToTwoDecimals(alraBexServiceCost.doubleValue()) : BigDecimal.ZERO;
        Double alraBexServicePenalty = response.getAlraBexServicePenalty();
        BigDecimal roundToTwoDecimals2 = alraBexServicePenalty != null ? KotlinExtensionsKt.roundToTwoDecimals(alraBexServicePenalty.doubleValue()) : BigDecimal.ZERO;
        Double alraBexServiceFee = response.getAlraBexServiceFee();
        BigDecimal roundToTwoDecimals3 = alraBexServiceFee != null ? KotlinExtensionsKt.roundToTwoDecimals(alraBexServiceFee.doubleValue()) : BigDecimal.ZERO;
        Long tripId = response.getTripId();
        long longValue2 = tripId != null ? tripId.longValue() : 0L;
        AcceptationState.Companion companion2 = AcceptationState.Companion;
        Integer serviceAccept = response.getServiceAccept();
        AcceptationState state = companion2.get(serviceAccept != null ? serviceAccept.intValue() : 0);
        Iterable photos = response.getPhotos();
        ArrayList arrayList = null;
        if (photos != null) {
            Function1 function1 = ServiceMappers.photoMapper;
            // Initial capacity is the photo count when photos is a Collection, otherwise 10;
            // mapped elements keep their input order.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(photos, 10));
            Iterator it = photos.iterator();
            while (it.hasNext()) {
                arrayList2.add(function1.invoke(it.next()));
            }
            arrayList = arrayList2;
        }
        // A null photo list becomes the shared empty list rather than null.
        List photoList = arrayList == null ? EmptyList.INSTANCE : arrayList;
        String serviceName = response.getServiceName();
        if (serviceName == null) {
            serviceName = "";
        }
        String str = serviceName;
        String serviceTimelimit = response.getServiceTimelimit();
        // Unlike the flight date, an absent or empty time limit stays null in the result instead
        // of taking the epoch fallback, and an empty string is never handed to the parser.
        if (serviceTimelimit == null || serviceTimelimit.length() == 0) {
            localDateTime = null;
        } else {
            localDateTime = DateFunctions.parseLocalDateTime(response.getServiceTimelimit(), false);
        }
        String terminalName = response.getTerminalName();
        if (terminalName == null) {
            terminalName = "";
        }
        String str2 = terminalName;
        String airportName = response.getAirportName();
        if (airportName == null) {
            airportName = "";
        }
        String str3 = airportName;
        String cityName = response.getCityName();
        if (cityName == null) {
            cityName = "";
        }
        String str4 = cityName;
        String countryName = response.getCountryName();
        if (countryName == null) {
            countryName = "";
        }
        String str5 = countryName;
        String cancellationDescription = response.getCancellationDescription();
        if (cancellationDescription == null) {
            cancellationDescription = "";
        }
        String str6 = cancellationDescription;
        AlraBexVariant.Direction.Companion companion3 = AlraBexVariant.Direction.Companion;
        String serviceDirection = response.getServiceDirection();
        if (serviceDirection == null) {
            serviceDirection = "";
        }
        // An absent direction is looked up as the empty string.
        AlraBexVariant.Direction direction = companion3.get(serviceDirection);
        Iterable actions = response.getActions();
        ArrayList arrayList3 = null;
        if (actions != null) {
            Function1 function12 = ServiceMappers.serviceActionMapper;
            // Actions are mapped the same way as photos, through the shared action mapper, and a
            // null action list also ends up empty.
            arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
            for (Object serviceActionPayload : actions) {
                arrayList3.add(function12.invoke(serviceActionPayload));
            }
        }
        List actionList = arrayList3 == null ? EmptyList.INSTANCE : arrayList3;
        FlightType.Companion companion4 = FlightType.Companion;
        String serviceFlightType = response.getServiceFlightType();
        FlightType flightType = companion4.get(serviceFlightType != null ? serviceFlightType : "");
        ServiceApprovalStatus.Companion companion5 = ServiceApprovalStatus.Companion;
        Long approvalStatus = response.getApprovalStatus();
        if (approvalStatus != null) {
            j = approvalStatus.longValue();
        }
        // The long approval code is narrowed with an int cast, which keeps only the low 32 bits of
        // the value.
        ServiceApprovalStatus serviceApprovalStatus = companion5.get((int) j);
        // These assertions confirm the three amounts are non-null before they reach the
        // constructor.
        Intrinsics.checkNotNull(roundToTwoDecimals);
        Intrinsics.checkNotNull(roundToTwoDecimals2);
        Intrinsics.checkNotNull(roundToTwoDecimals3);
        // The service type is fixed to VIP_HALL regardless of the payload, and the list argument
        // just before actionList is always a fresh empty list.
        return new AlraBexService(longValue, alraBexServiceId, localDateTime2, ru.cybenia.app.domain.model.service.ServiceType.VIP_HALL, serviceStatus, roundToTwoDecimals, roundToTwoDecimals2, roundToTwoDecimals3, longValue2, direction, state, serviceApprovalStatus, photoList, str, localDateTime, str2, str3, str4, str5, str6, flightType, CollectionsKt.emptyList(), actionList);
    }
}
