/*
 * Builds a CyroNorService from its payload: it parses three date-times, rounds amounts to two
 * decimals and maps two lists. Actions go through ServiceMappers.serviceActionMapper and the
 * alleVo entries through AlleVoMappers.alleVoRestrictionMapper. The acceptance code is wrapped in
 * a new Acceptation whose other fields are fixed values.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.data.network.model.response.payload.service.CyroNorServicePayload;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

/**
 * Converts an cyronor payload into the domain service. Most fields are read without null
 * fallbacks, unlike the VIP hall and arbitrary mappers.
 */
public final class CyroNorServiceMapper extends Lambda<CyroNorService> implements Function1<CyroNorServicePayload, CyroNorService> {
    public static final CyroNorServiceMapper INSTANCE = new CyroNorServiceMapper();

    public CyroNorServiceMapper() {
        super(1);
    }

    @Override
    public final CyroNorService invoke(CyroNorServicePayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        long serviceId = response.getServiceId();
        long cyroNorServiceId = response.getCyroNorServiceId();
        ServiceStatus.Companion companion = ServiceStatus.Companion;
        int status = response.getStatus();
        // The date and trip date are parsed here; the time limit is parsed later, inside the
        // constructor call.
        LocalDateTime dateTime = DateFunctions.parseLocalDateTime(response.getDate(), false);
        LocalDateTime tripDateTime = DateFunctions.parseLocalDateTime(response.getTripDate(), false);
        BigDecimal roundToTwoDecimals = KotlinExtensionsKt.roundToTwoDecimals(response.getServiceTotalCost());
        BigDecimal roundToTwoDecimals2 = KotlinExtensionsKt.roundToTwoDecimals(response.getFee());
        // The combined amount sums fee, return fee and penalty as doubles before a single
        // rounding; for example 10.0 + 1.5 + 2.25 gives 13.75.
        BigDecimal roundToTwoDecimals3 = KotlinExtensionsKt.roundToTwoDecimals(response.getFee() + response.getReturnFee() + response.getPenalty());
        String tariffName = response.getTariffName();
        String tariffDescription = response.getTariffDescription();
        Iterable actions = response.getActions();
        // Actions are iterated with no null check; capacity is the action count for a Collection,
        // otherwise 10.
        Function1 function1 = ServiceMappers.serviceActionMapper;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        Iterator it = actions.iterator();
        while (it.hasNext()) {
            arrayList.add(function1.invoke(it.next()));
        }
        ServiceApprovalStatus.Companion companion2 = ServiceApprovalStatus.Companion;
        int serviceApprovalStatus = response.getServiceApprovalStatus();
        // One empty list serves both as the fallback for a null alleVo list and as a constructor
        // argument.
        EmptyList emptyList = EmptyList.INSTANCE;
        Iterable alleVo = response.getAlleVo();
        if (alleVo == null) {
            alleVo = emptyList;
        }
        // Because of that fallback, a null alleVo yields an empty restriction list.
        Function1 function12 = AlleVoMappers.alleVoRestrictionMapper;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(alleVo, 10));
        Iterator it2 = alleVo.iterator();
        while (it2.hasNext()) {
            arrayList2.add(function12.invoke(it2.next()));
        }
        AcceptationState.Companion companion3 = AcceptationState.Companion;
        int serviceAccept = response.getServiceAccept();
        // The acceptance state comes from fromCode with true as its second argument. The
        // Acceptation gets false for its flag, null for its two nullable fields and an empty list.
        return new CyroNorService(serviceId, cyroNorServiceId, companion.get(status), dateTime, roundToTwoDecimals, roundToTwoDecimals2, roundToTwoDecimals3, DateFunctions.parseLocalDateTime(response.getTimeLimit(), false), tripDateTime, tariffName, tariffDescription, companion2.get(serviceApprovalStatus), emptyList, arrayList, arrayList2, new Acceptation(companion3.fromCode(serviceAccept, true), false, null, null, kotlin.collections.CollectionsKt.emptyList()));
    }
}
