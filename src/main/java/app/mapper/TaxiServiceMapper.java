/*
 * Converts a taxi service payload, where nearly every field may be null and amounts arrive as
 * text, into a TaxiService with defaults in place of missing values. Ids and codes fall back to 0
 * before their companion lookups, and text falls back to "". The service and start dates default
 * to ServiceMappers.EPOCH_DATE_TIME, and the end date defaults to LocalDateTime.MAX. Each amount
 * falls back to 0.0 before being wrapped in BigDecimal.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDateTime;

import java.math.BigDecimal;

import app.update.DateFunctions;

import ru.cybenia.app.data.network.model.response.payload.service.TaxiServicePayload;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.TaxiFare;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public final class TaxiServiceMapper extends Lambda<TaxiService> implements Function1<TaxiServicePayload, TaxiService> {
    public static final TaxiServiceMapper INSTANCE = new TaxiServiceMapper();

    @Override
    public final TaxiService invoke(TaxiServicePayload response) {
        // These four locals are declared up front because the trip id and fee values are assigned
        // inside the if conditions below.
        Long parsedTripId;
        long tripIdValue;
        Double parsedFee;
        double feeValue;
        Intrinsics.checkNotNullParameter(response, "response");
        Integer serviceId = response.getServiceId();
        // Integer ids are unboxed with 0 standing in for null.
        int serviceIdValue = serviceId != null ? serviceId.intValue() : 0;
        Integer taxiServiceId = response.getTaxiServiceId();
        int taxiServiceIdValue = taxiServiceId != null ? taxiServiceId.intValue() : 0;
        String tripId = response.getTripId();
        // A null trip id and a null result from StringsKt.toLongOrNull both give 0. So 0 also stands for a trip
        // id that could not be converted.
        if (tripId == null || (parsedTripId = kotlin.text.StringsKt.toLongOrNull(tripId)) == null) {
            tripIdValue = 0;
        } else {
            tripIdValue = parsedTripId.longValue();
        }
        String extOrderId = response.getExtOrderId();
        if (extOrderId == null) {
            extOrderId = "";
        }
        AcceptationState.Companion acceptationCompanion = AcceptationState.Companion;
        Integer approvalStatus = response.getApprovalStatus();
        // A missing approval status is looked up as code 0, so the companion decides which
        // AcceptationState 0 stands for; the status and type lookups below behave the same way.
        AcceptationState acceptationState = acceptationCompanion.get(
                approvalStatus != null ? approvalStatus.intValue() : 0);
        ServiceStatus.Companion statusCompanion = ServiceStatus.Companion;
        Integer currentStatus = response.getCurrentStatus();
        ServiceStatus serviceStatus = statusCompanion
                .get(currentStatus != null ? currentStatus.intValue() : 0);
        ServiceType.Companion typeCompanion = ServiceType.Companion;
        Integer serviceType = response.getServiceType();
        ServiceType type = typeCompanion.get(serviceType != null ? serviceType.intValue() : 0);
        TaxiFare.Companion fareCompanion = TaxiFare.Companion;
        String serviceClass = response.getServiceClass();
        if (serviceClass == null) {
            serviceClass = "";
        }
        // A missing service class is looked up as "", and TaxiFare.Companion decides which fare
        // that gives.
        TaxiFare taxiFare = fareCompanion.get(serviceClass);
        String serviceDate = response.getServiceDate();
        // The service date uses DateFunctions.parseLocalDateTime, while the start and end dates
        // below use MinuteDateTime.parseMinuteDateTime.
        LocalDateTime serviceDateTime = serviceDate != null ? DateFunctions
                .parseLocalDateTime(serviceDate, false) : ServiceMappers.EPOCH_DATE_TIME;
        String startDate = response.getStartDate();
        LocalDateTime startDateTime = startDate != null ? app.update.MinuteDateTime
                .parseMinuteDateTime(startDate) : ServiceMappers.EPOCH_DATE_TIME;
        String endDate = response.getEndDate();
        // A missing end date becomes LocalDateTime.MAX, an open end, while a missing start becomes
        // EPOCH_DATE_TIME; a ride with neither therefore covers the whole range.
        LocalDateTime endDateTime = endDate != null ? app.update.MinuteDateTime
                .parseMinuteDateTime(endDate) : LocalDateTime.MAX;
        // Kotlin's check throws if the parse returned null, so endDateTime is never null in the
        // result.
        Intrinsics.checkNotNull(endDateTime);
        String fee = response.getFee();
        // A null fee string or a null result from StringsKt.toDoubleOrNull gives 0.0. Penalty, price, priceNet,
        // returnFee and serviceTotal below follow the same rule.
        if (fee == null || (parsedFee = kotlin.text.StringsKt.toDoubleOrNull(fee)) == null) {
            feeValue = 0.0d;
        } else {
            feeValue = parsedFee.doubleValue();
        }
        // Amounts here are built with BigDecimal.valueOf(double) and not rounded with
        // roundToTwoDecimals as in the hotel and train mappers.
        BigDecimal feeAmount = BigDecimal.valueOf(feeValue);
        String serviceFrom = response.getServiceFrom();
        if (serviceFrom == null) {
            serviceFrom = "";
        }
        String serviceTo = response.getServiceTo();
        if (serviceTo == null) {
            serviceTo = "";
        }
        String penalty = response.getPenalty();
        double penaltyValue = 0.0d;
        if (penalty != null) {
            Double parsedPenalty = kotlin.text.StringsKt.toDoubleOrNull(penalty);
            if (parsedPenalty != null) {
                penaltyValue = parsedPenalty.doubleValue();
            }
        }
        BigDecimal penaltyAmount = BigDecimal.valueOf(penaltyValue);
        String price = response.getPrice();
        double priceValue = 0.0d;
        if (price != null) {
            Double parsedPrice = kotlin.text.StringsKt.toDoubleOrNull(price);
            if (parsedPrice != null) {
                priceValue = parsedPrice.doubleValue();
            }
        }
        BigDecimal priceAmount = BigDecimal.valueOf(priceValue);
        String priceNet = response.getPriceNet();
        double priceNetValue = 0.0d;
        if (priceNet != null) {
            Double parsedPriceNet = kotlin.text.StringsKt.toDoubleOrNull(priceNet);
            if (parsedPriceNet != null) {
                priceNetValue = parsedPriceNet.doubleValue();
            }
        }
        BigDecimal priceNetAmount = BigDecimal.valueOf(priceNetValue);
        String returnFee = response.getReturnFee();
        double returnFeeValue = 0.0d;
        if (returnFee != null) {
            Double parsedReturnFee = kotlin.text.StringsKt.toDoubleOrNull(returnFee);
            if (parsedReturnFee != null) {
                returnFeeValue = parsedReturnFee.doubleValue();
            }
        }
        BigDecimal returnFeeAmount = BigDecimal.valueOf(returnFeeValue);
        // The time zone is kept as text, with "" for null, and is not applied to any of the dates
        // above.
        String timeZone = response.getTimeZone();
        if (timeZone == null) {
            timeZone = "";
        }
        String serviceTotal = response.getServiceTotal();
        double serviceTotalValue = 0.0d;
        if (serviceTotal != null) {
            Double parsedServiceTotal = kotlin.text.StringsKt.toDoubleOrNull(serviceTotal);
            if (parsedServiceTotal != null) {
                serviceTotalValue = parsedServiceTotal.doubleValue();
            }
        }
        BigDecimal serviceTotalAmount = BigDecimal.valueOf(serviceTotalValue);
        // The last argument is always an empty list and is not filled from the payload.
        return new TaxiService(serviceIdValue, taxiServiceIdValue, tripIdValue, extOrderId, acceptationState, serviceStatus,
                type, taxiFare, serviceDateTime, startDateTime, endDateTime, feeAmount,
                serviceFrom, serviceTo, penaltyAmount, priceAmount, priceNetAmount, returnFeeAmount, timeZone,
                serviceTotalAmount, kotlin.collections.CollectionsKt.emptyList());
    }

    public TaxiServiceMapper() {
        super(1);
    }
}
