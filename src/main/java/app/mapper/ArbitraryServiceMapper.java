/*
 * Turns an arbitrary service payload into an ArbitraryService domain object. invoke substitutes 0
 * for missing ids and status, ServiceMappers.EPOCH_DATE_TIME for a missing date, empty strings for
 * missing text and BigDecimal.ZERO for missing amounts. It then maps the action list through the
 * shared serviceActionMapper. Three amounts are produced: the total cost, the fee, and a combined
 * figure of fee, return fee and penalty.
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

import ru.cybenia.app.data.network.model.response.payload.service.ArbitraryServicePayload;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService;

import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

public final class ArbitraryServiceMapper extends Lambda<ArbitraryService> implements Function1<ArbitraryServicePayload, ArbitraryService> {
    public static final ArbitraryServiceMapper INSTANCE = new ArbitraryServiceMapper();

    public ArbitraryServiceMapper() {
        super(1);
    }

    @Override
    public final ArbitraryService invoke(ArbitraryServicePayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Long serviceId = response.getServiceId();
        // Default for the order id, replaced only when the payload has one.
        long j = 0;
        long longValue = serviceId != null ? serviceId.longValue() : 0L;
        Long arbitraryServiceId = response.getArbitraryServiceId();
        long longValue2 = arbitraryServiceId != null ? arbitraryServiceId.longValue() : 0L;
        Long baseServiceId = response.getBaseServiceId();
        long longValue3 = baseServiceId != null ? baseServiceId.longValue() : 0L;
        ServiceStatus.Companion companion = ServiceStatus.Companion;
        Integer status = response.getStatus();
        ServiceStatus serviceStatus = companion.get(status != null ? status.intValue() : 0);
        String date = response.getDate();
        // A missing date takes the epoch constant, so the result's date is never null.
        LocalDateTime dateTime = date != null ? DateFunctions.parseLocalDateTime(date, false) : ServiceMappers.EPOCH_DATE_TIME;
        String serviceDate = response.getServiceDate();
        if (serviceDate == null) {
            serviceDate = "";
        }
        // The service date stays a raw string; it is not parsed here.
        String str = serviceDate;
        String serviceDescription = response.getServiceDescription();
        if (serviceDescription == null) {
            serviceDescription = "";
        }
        String str2 = serviceDescription;
        Double serviceTotalCost = response.getServiceTotalCost();
        BigDecimal roundToTwoDecimals = serviceTotalCost != null ? KotlinExtensionsKt.roundToTwoDecimals(serviceTotalCost.doubleValue()) : BigDecimal.ZERO;
        Double fee = response.getFee();
        BigDecimal roundToTwoDecimals2 = fee != null ? KotlinExtensionsKt.roundToTwoDecimals(fee.doubleValue()) : BigDecimal.ZERO;
        // The combined amount is computed only when the fee is present, and a missing return fee
        // or penalty counts as 0.0. For example, fee 10.0, no return fee and penalty 2.5 give 12.5
        // before rounding. With no fee the result is ZERO even if a penalty is set.
        Double totalFee = response.getFee();
        BigDecimal roundToTwoDecimals3;
        if (totalFee != null) {
            double doubleValue = totalFee.doubleValue();
            Double returnFee = response.getReturnFee();
            double sum = doubleValue + (returnFee != null ? returnFee.doubleValue() : 0.0d);
            Double penalty = response.getPenalty();
            roundToTwoDecimals3 = KotlinExtensionsKt.roundToTwoDecimals(sum + (penalty != null ? penalty.doubleValue() : 0.0d));
        } else {
            roundToTwoDecimals3 = BigDecimal.ZERO;
        }
        // Description is passed through as is and may be null, unlike the other strings.
        String description = response.getDescription();
        Iterable actions = response.getActions();
        ArrayList arrayList = null;
        if (actions != null) {
            Function1 function1 = ServiceMappers.serviceActionMapper;
            // Capacity is the action count for a Collection, otherwise 10; a null list becomes the
            // shared empty list.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                arrayList.add(function1.invoke(it.next()));
            }
        }
        List actionList = arrayList == null ? EmptyList.INSTANCE : arrayList;
        Long arbitraryServiceOrderId = response.getArbitraryServiceOrderId();
        if (arbitraryServiceOrderId != null) {
            j = arbitraryServiceOrderId.longValue();
        }
        long j2 = j;
        String serviceTitle = response.getServiceTitle();
        // A missing title becomes the empty string.
        String str3 = serviceTitle == null ? "" : serviceTitle;
        Intrinsics.checkNotNull(roundToTwoDecimals);
        Intrinsics.checkNotNull(roundToTwoDecimals2);
        Intrinsics.checkNotNull(roundToTwoDecimals3);
        // Constructor order differs from read order. The order id comes fourth and the title
        // fifth. The raw description, service description and service date strings follow the
        // amounts, then come an always-empty list and the actions.
        return new ArbitraryService(longValue, longValue2, longValue3, j2, str3, serviceStatus, dateTime, roundToTwoDecimals, roundToTwoDecimals2, roundToTwoDecimals3, description, str2, str, kotlin.collections.CollectionsKt.emptyList(), actionList);
    }
}
