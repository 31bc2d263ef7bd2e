/*
 * Maps a BusServicePayload to a BusService through a shared INSTANCE that keeps no state. invoke
 * widens the Integer ids to long, resolves type, status and approval status through their
 * Companion get lookups, and parses departure, arrival and confirmation times with
 * DateFunctions.parseLocalDateTime. It rounds the money fields and turns each ServiceActionPayload
 * into a domain action with ServiceMappers.serviceActionMapper. Null ids and codes become 0, null
 * amounts BigDecimal.ZERO, null texts empty strings, and a null departure or arrival becomes
 * ServiceMappers.EPOCH_DATE_TIME.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.cybenia.app.data.network.model.response.payload.service.BusServicePayload;
import ru.cybenia.app.domain.model.service.BusService;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceType;

public final class BusServiceMapper extends Lambda implements Function1 {
    public static final BusServiceMapper INSTANCE = new BusServiceMapper();

    public BusServiceMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BusServicePayload busServicePayload = (BusServicePayload) obj;
        Intrinsics.checkNotNullParameter(busServicePayload, "response");
        Integer serviceId = busServicePayload.getServiceId();
        // A null service id becomes 0L, and a present one widens from int, so 7 becomes 7L.
        long jIntValue = serviceId != null ? serviceId.intValue() : 0L;
        Integer busServiceId = busServicePayload.getBusServiceId();
        long jBusServiceId = busServiceId != null ? busServiceId.intValue() : 0L;
        Integer serviceType = busServicePayload.getServiceType();
        // A null type or status code is looked up as 0, so the Companion get of each type decides
        // what code 0 means.
        ServiceType type = ServiceType.Companion.get(serviceType != null ? serviceType.intValue() : 0);
        Integer serviceCurrentStatus = busServicePayload.getServiceCurrentStatus();
        ServiceStatus status = ServiceStatus.Companion.get(serviceCurrentStatus != null ? serviceCurrentStatus.intValue() : 0);
        String departureDate = busServicePayload.getDepartureDate();
        // Both timestamps are parsed with false as the second argument; a null string skips
        // parsing and takes EPOCH_DATE_TIME.
        LocalDateTime departure = departureDate != null ? DateFunctions.parseLocalDateTime(departureDate, false) : ServiceMappers.EPOCH_DATE_TIME;
        String arrivalDate = busServicePayload.getArrivalDate();
        LocalDateTime arrival = arrivalDate != null ? DateFunctions.parseLocalDateTime(arrivalDate, false) : ServiceMappers.EPOCH_DATE_TIME;
        Double totalCost = busServicePayload.getTotalCost();
        BigDecimal cost = totalCost != null ? KotlinExtensionsKt.roundToTwoDecimals(totalCost.doubleValue()) : BigDecimal.ZERO;
        Double serviceFee = busServicePayload.getServiceFee();
        BigDecimal fee = serviceFee != null ? KotlinExtensionsKt.roundToTwoDecimals(serviceFee.doubleValue()) : BigDecimal.ZERO;
        Double penalty = busServicePayload.getPenalty();
        BigDecimal penaltyDecimal = penalty != null ? KotlinExtensionsKt.roundToTwoDecimals(penalty.doubleValue()) : BigDecimal.ZERO;
        Iterable serviceActions = busServicePayload.getServiceActions();
        ArrayList actions;
        // A missing action list ends up as EmptyList.INSTANCE. Present actions are mapped in order.
        if (serviceActions != null) {
            // collectionSizeOrDefault returns the size when the actions form a Collection and 10
            // otherwise, and the result serves only as the starting capacity.
            actions = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceActions, 10));
            for (Object action : serviceActions) {
                // Each element is cast to ServiceActionPayload, so a list holding any other type
                // throws ClassCastException here.
                actions.add(ServiceMappers.serviceActionMapper.invoke((ru.cybenia.app.data.network.model.response.payload.service.ServiceActionPayload) action));
            }
        } else {
            actions = null;
        }
        List actionList = actions == null ? EmptyList.INSTANCE : actions;
        String serviceCityFrom = busServicePayload.getServiceCityFrom();
        String serviceCityTo = busServicePayload.getServiceCityTo();
        String fromAddress = busServicePayload.getFromAddress();
        String from = busServicePayload.getFrom();
        String to = busServicePayload.getTo();
        String toAddress = busServicePayload.getToAddress();
        String raceName = busServicePayload.getRaceName();
        String busModel = busServicePayload.getBusModel();
        String carrier = busServicePayload.getCarrier();
        // Without a confirmation deadline the field stays null
        String confirmTill = busServicePayload.getConfirmTill();
        // Only null and the empty string skip parsing, so a string of spaces still goes to
        // parseLocalDateTime.
        LocalDateTime confirmTillTime = (confirmTill == null || confirmTill.length() == 0) ? null : DateFunctions.parseLocalDateTime(busServicePayload.getConfirmTill(), false);
        // No payload field is read for the eleventh argument, which always gets an empty list. The
        // approval status value is handed unchanged to ServiceApprovalStatus.Companion.get.
        return new BusService(jIntValue, jBusServiceId, type, status, cost, fee, penaltyDecimal, actionList, departure, arrival, CollectionsKt.emptyList(), serviceCityFrom == null ? "" : serviceCityFrom, serviceCityTo == null ? "" : serviceCityTo, fromAddress == null ? "" : fromAddress, from == null ? "" : from, toAddress == null ? "" : toAddress, to == null ? "" : to, raceName == null ? "" : raceName, busModel == null ? "" : busModel, carrier == null ? "" : carrier, confirmTillTime, ServiceApprovalStatus.Companion.get(busServicePayload.getServiceApprovalStatus()));
    }
}
