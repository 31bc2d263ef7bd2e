/*
 * Builds a TransferService domain object from a TransferServicePayload. Nearly every field is
 * optional: ids and status codes fall back to 0, strings to "", money to BigDecimal.ZERO, and
 * dates to ServiceMappers.EPOCH_DATE_TIME or a clock-based past date. The nested transfer params
 * are read field by field into a TransferService.TransferParams. Actions are mapped one by one
 * through ServiceMappers.serviceActionMapper. A combined fee total is derived from fee, return fee
 * and penalty, and all parts meet in one constructor call at the end.
 */
package app.mapper;

import app.flow.KotlinExtensionsKt;
import app.update.DateFunctions;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ru.cybenia.app.data.network.model.response.payload.service.TransferServicePayload;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.transfer.TransferService;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace;

public final class TransferServiceMapper extends Lambda implements Function1 {
    public static final TransferServiceMapper INSTANCE = new TransferServiceMapper();

    public TransferServiceMapper() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String dateDeparture;
        int currentStatusValue;
        LocalDateTime serviceDateTime;
        BigDecimal totalPriceValue;
        BigDecimal feeValue;
        ArrayList actionList;
        String cancellationLastDate;
        LocalDateTime departureTime;
        LocalDateTime arrivalTime;
        String passenger;
        LocalDateTime ticketDateTime;
        String providerName;
        String carModel;
        String dateArrival;
        LocalDateTime paramsArrivalTime;
        Integer startType;
        int startTypeValue;
        // Starts at 0 so that an absent params object or an absent finish type leaves the lookup
        // on the value 0.
        int finishTypeValue = 0;
        String startTitle;
        String finishTitle;
        // Starts as null and is replaced with "" further down whenever params give no phone.
        String phoneOfTheResponsible = null;
        String departureNumber;
        String arrivalNumber;
        String wagonNumberArrival;
        String wagonNumberDeparture;
        String wagonNumber;
        TransferServicePayload transferServicePayload = (TransferServicePayload) obj;
        Intrinsics.checkNotNullParameter(transferServicePayload, "response");
        TransferServicePayload.TransferParamsPayload transferParams = transferServicePayload.getTransferParams();
        if (transferParams != null) {
            dateDeparture = transferParams.getDateDeparture();
        } else {
            dateDeparture = null;
        }
        if (dateDeparture == null) {
            dateDeparture = "";
        }
        LocalDateTime paramsDepartureTime = null;
        // A blank departure string, whether empty or whitespace only, leaves paramsDepartureTime
        // null. This differs from the arrival time below, which falls back to the epoch date
        // instead.
        if (!StringsKt.isBlank(dateDeparture)) {
            TransferServicePayload.TransferParamsPayload transferParams2 = transferServicePayload.getTransferParams();
            String dateDeparture2;
            // The getter is read again rather than reusing dateDeparture, and parsing runs only
            // when that value is non-null.
            if (transferParams2 != null && (dateDeparture2 = transferParams2.getDateDeparture()) != null) {
                paramsDepartureTime = app.update.MinuteDateTime.parseMinuteDateTime(dateDeparture2);
            }
        }
        Long id = transferServicePayload.getId();
        // A missing id becomes 0, and the same holds for the transfer service id on the next line.
        long serviceId = id != null ? id.longValue() : 0;
        Long transferServiceId = transferServicePayload.getTransferServiceId();
        long transferServiceIdValue = transferServiceId != null ? transferServiceId.longValue() : 0;
        ServiceStatus.Companion companion = ServiceStatus.Companion;
        Integer currentStatus = transferServicePayload.getCurrentStatus();
        if (currentStatus != null) {
            currentStatusValue = currentStatus.intValue();
        } else {
            currentStatusValue = 0;
        }
        ServiceStatus serviceStatus = companion.get(currentStatusValue);
        String date = transferServicePayload.getDate();
        if (date != null) {
            serviceDateTime = DateFunctions.parseLocalDateTime(date, false);
        } else {
            // A missing service date falls back to the shared epoch constant rather than to the
            // current time.
            serviceDateTime = ServiceMappers.EPOCH_DATE_TIME;
        }
        Double totalPrice = transferServicePayload.getTotalPrice();
        if (totalPrice != null) {
            totalPriceValue = KotlinExtensionsKt.roundToTwoDecimals(totalPrice.doubleValue());
        } else {
            totalPriceValue = BigDecimal.ZERO;
        }
        Double fee = transferServicePayload.getFee();
        if (fee != null) {
            feeValue = KotlinExtensionsKt.roundToTwoDecimals(fee.doubleValue());
        } else {
            feeValue = BigDecimal.ZERO;
        }
        // totalFees adds the raw fee, return fee and penalty, treating a missing one as 0.0, and
        // rounds only once. For example, fee 100.0, return fee 20.5 and no penalty give
        // roundToTwoDecimals(120.5).
        Double fee2 = transferServicePayload.getFee();
        double feeSum = fee2 != null ? fee2.doubleValue() : 0.0;
        Double returnFee = transferServicePayload.getReturnFee();
        feeSum += returnFee != null ? returnFee.doubleValue() : 0.0;
        Double penalty = transferServicePayload.getPenalty();
        BigDecimal totalFees = KotlinExtensionsKt.roundToTwoDecimals(feeSum + (penalty != null ? penalty.doubleValue() : 0.0));
        String route = transferServicePayload.getRoute();
        if (route == null) {
            route = "";
        }
        String routeDeparture = transferServicePayload.getRouteDeparture();
        if (routeDeparture == null) {
            routeDeparture = "";
        }
        String routeArrival = transferServicePayload.getRouteArrival();
        if (routeArrival == null) {
            routeArrival = "";
        }
        Iterable actions = transferServicePayload.getActions();
        if (actions != null) {
            // Each action goes through ServiceMappers.serviceActionMapper, and the order is kept.
            ServiceActionMapper actionMapper = ServiceMappers.serviceActionMapper;
            actionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
            for (Object action : actions) {
                actionList.add(actionMapper.invoke((ru.cybenia.app.data.network.model.response.payload.service.ServiceActionPayload) action));
            }
        } else {
            actionList = null;
        }
        // A missing actions list becomes the Kotlin empty list, so the service never holds a null
        // action list.
        List actionsOrEmpty = actionList == null ? EmptyList.INSTANCE : actionList;
        // The approval status value is passed to the companion lookup exactly as the payload
        // returns it, without a fallback.
        ServiceApprovalStatus serviceApprovalStatus = ServiceApprovalStatus.Companion.get(transferServicePayload.getServiceApprovalStatus());
        String cancellationLastDate2 = transferServicePayload.getCancellationLastDate();
        if (cancellationLastDate2 == null) {
            cancellationLastDate = "";
        } else {
            cancellationLastDate = cancellationLastDate2;
        }
        // A missing cancellation date is not replaced by a fallback date: the empty string itself
        // goes to parseLocalDateTime.
        LocalDateTime cancellationDateTime = DateFunctions.parseLocalDateTime(cancellationLastDate, false);
        String serviceClass = transferServicePayload.getServiceClass();
        if (serviceClass == null) {
            serviceClass = "";
        }
        String departureDate = transferServicePayload.getDepartureDate();
        if (departureDate != null) {
            departureTime = app.update.MinuteDateTime.parseMinuteDateTime(departureDate);
        } else {
            // The fallback depends on the clock at call time, so mapping the same payload twice
            // can give different departure times.
            departureTime = LocalDateTime.now().minusYears(10);
        }
        String arrivalDate = transferServicePayload.getArrivalDate();
        if (arrivalDate != null) {
            arrivalTime = app.update.MinuteDateTime.parseMinuteDateTime(arrivalDate);
        } else {
            arrivalTime = LocalDateTime.now().minusYears(10);
        }
        String passenger2 = transferServicePayload.getPassenger();
        if (passenger2 == null) {
            passenger = "";
        } else {
            passenger = passenger2;
        }
        String ticketDate = transferServicePayload.getTicketDate();
        if (ticketDate != null) {
            // The ticket date falls back to the same epoch constant as the service date.
            ticketDateTime = DateFunctions.parseLocalDateTime(ticketDate, false);
        } else {
            ticketDateTime = ServiceMappers.EPOCH_DATE_TIME;
        }
        String providerName2 = transferServicePayload.getProviderName();
        if (providerName2 == null) {
            providerName = "";
        } else {
            providerName = providerName2;
        }
        TransferServicePayload.TransferParamsPayload transferParams3 = transferServicePayload.getTransferParams();
        if (transferParams3 != null) {
            carModel = transferParams3.getCarModel();
        } else {
            carModel = null;
        }
        if (carModel == null) {
            carModel = "";
        }
        String photo = transferServicePayload.getPhoto();
        if (photo == null) {
            photo = "";
        }
        TransferServicePayload.TransferParamsPayload transferParams4 = transferServicePayload.getTransferParams();
        if (transferParams4 != null && (dateArrival = transferParams4.getDateArrival()) != null) {
            // The arrival time inside params is parsed with MinuteDateTime, which is also used for
            // the top-level departure and arrival dates.
            paramsArrivalTime = app.update.MinuteDateTime.parseMinuteDateTime(dateArrival);
        } else {
            // A missing params arrival date becomes the epoch constant, whereas a missing params
            // departure date stays null.
            paramsArrivalTime = ServiceMappers.EPOCH_DATE_TIME;
        }
        TransferVariantPlace.TransferVariantType.Companion companion3 = TransferVariantPlace.TransferVariantType.Companion;
        TransferServicePayload.TransferParamsPayload transferParams5 = transferServicePayload.getTransferParams();
        if (transferParams5 != null && (startType = transferParams5.getStartType()) != null) {
            startTypeValue = startType;
        } else {
            startTypeValue = 0;
        }
        // Both start and finish types go through the same TransferVariantType lookup, with 0 when
        // params or the value are absent.
        TransferVariantPlace.TransferVariantType transferVariantType = companion3.get(startTypeValue);
        TransferServicePayload.TransferParamsPayload transferParams6 = transferServicePayload.getTransferParams();
        if (transferParams6 != null) {
            Integer finishType = transferParams6.getFinishType();
            if (finishType != null) {
                finishTypeValue = finishType;
            }
        }
        TransferVariantPlace.TransferVariantType transferVariantType2 = companion3.get(finishTypeValue);
        TransferServicePayload.TransferParamsPayload transferParams7 = transferServicePayload.getTransferParams();
        if (transferParams7 != null) {
            startTitle = transferParams7.getStartTitle();
        } else {
            startTitle = null;
        }
        if (startTitle == null) {
            startTitle = "";
        }
        TransferServicePayload.TransferParamsPayload transferParams8 = transferServicePayload.getTransferParams();
        if (transferParams8 != null) {
            finishTitle = transferParams8.getFinishTitle();
        } else {
            finishTitle = null;
        }
        if (finishTitle == null) {
            finishTitle = "";
        }
        TransferServicePayload.TransferParamsPayload transferParams9 = transferServicePayload.getTransferParams();
        if (transferParams9 != null) {
            phoneOfTheResponsible = transferParams9.getPhoneOfTheResponsible();
        }
        if (phoneOfTheResponsible == null) {
            phoneOfTheResponsible = "";
        }
        String departureNumber2 = transferServicePayload.getDepartureNumber();
        if (departureNumber2 == null) {
            departureNumber = "";
        } else {
            departureNumber = departureNumber2;
        }
        String arrivalNumber2 = transferServicePayload.getArrivalNumber();
        if (arrivalNumber2 == null) {
            arrivalNumber = "";
        } else {
            arrivalNumber = arrivalNumber2;
        }
        String wagonNumberArrival2 = transferServicePayload.getWagonNumberArrival();
        if (wagonNumberArrival2 == null) {
            wagonNumberArrival = "";
        } else {
            wagonNumberArrival = wagonNumberArrival2;
        }
        String wagonNumberDeparture2 = transferServicePayload.getWagonNumberDeparture();
        if (wagonNumberDeparture2 == null) {
            wagonNumberDeparture = "";
        } else {
            wagonNumberDeparture = wagonNumberDeparture2;
        }
        String wagonNumber2 = transferServicePayload.getWagonNumber();
        if (wagonNumber2 == null) {
            wagonNumber = "";
        } else {
            wagonNumber = wagonNumber2;
        }
        // Params take wagonNumber before the departure and arrival wagon numbers, which is the
        // reverse of the reading order above, so mixing these up would swap fields silently.
        TransferService.TransferParams params = new TransferService.TransferParams(paramsArrivalTime, paramsDepartureTime, transferVariantType, transferVariantType2, startTitle, finishTitle, phoneOfTheResponsible, departureNumber, arrivalNumber, wagonNumber, wagonNumberDeparture, wagonNumberArrival);
        // These checks cover values that every branch above assigns as non-null.
        Intrinsics.checkNotNull(totalPriceValue);
        Intrinsics.checkNotNull(feeValue);
        Intrinsics.checkNotNull(departureTime);
        Intrinsics.checkNotNull(arrivalTime);
        // 131072 is the default-arguments mask: the 18th parameter takes its default value
        return new TransferService(serviceId, serviceStatus, serviceDateTime, totalPriceValue, feeValue, totalFees, cancellationDateTime, routeDeparture, routeArrival, serviceClass, carModel, departureTime, arrivalTime, passenger, ticketDateTime, photo, providerName, CollectionsKt.emptyList(), transferServiceIdValue, params, route, serviceApprovalStatus, actionsOrEmpty);
    }
}
