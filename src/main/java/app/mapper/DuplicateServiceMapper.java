/*
 * Maps a DuplicateServiceResponse to a list of CalteVexModel objects through a shared INSTANCE
 * that keeps no state, reading the duplicate items from the response's result.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import caltevex.CalteVexModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.cybenia.app.data.network.model.response.DuplicateServiceResponse;

/**
 * Turns a duplicate-service response into one CalteVexModel per reported duplicate, in
 * response order.
 */
public final class DuplicateServiceMapper extends Lambda implements Function1 {
    public static final DuplicateServiceMapper INSTANCE = new DuplicateServiceMapper();

    public DuplicateServiceMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DuplicateServiceResponse duplicateServiceResponse = (DuplicateServiceResponse) obj;
        Intrinsics.checkNotNullParameter(duplicateServiceResponse, "response");
        // getResult() is dereferenced directly, so the response must carry a result object even
        // when it reports no duplicates.
        List<DuplicateServiceResponse.Result.DuplicateItem> serviceDuplicates = duplicateServiceResponse.getResult().getServiceDuplicates();
        // A response without a duplicate list yields EmptyList.INSTANCE, and the loop below runs only when a
        // list is present.
        if (serviceDuplicates == null) {
            return EmptyList.INSTANCE;
        }
        // serviceDuplicates is a List, so collectionSizeOrDefault returns its size and the new
        // list is sized exactly up front.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceDuplicates, 10));
        for (DuplicateServiceResponse.Result.DuplicateItem duplicateItem : serviceDuplicates) {
            Long orderId = duplicateItem.getOrderId();
            Long serviceId = duplicateItem.getServiceId();
            Integer serviceType = duplicateItem.getServiceType();
            String userFirstName = duplicateItem.getUserFirstName();
            Long userId = duplicateItem.getUserId();
            String userLastName = duplicateItem.getUserLastName();
            String userShortName = duplicateItem.getUserShortName();
            // Each null field gets a fixed fallback: 0L for ids, 0 for the service type and an
            // empty string for each name. An item with only order id 5 therefore yields 5, 0, 0,
            // "", 0, "", "" in constructor order.
            arrayList.add(new CalteVexModel(orderId != null ? orderId.longValue() : 0L, serviceId != null ? serviceId.longValue() : 0L, serviceType != null ? serviceType.intValue() : 0, userFirstName == null ? "" : userFirstName, userId != null ? userId.longValue() : 0L, userLastName == null ? "" : userLastName, userShortName == null ? "" : userShortName));
        }
        // The caller gets a new ArrayList; a present but empty duplicate list gives an empty
        // ArrayList rather than EmptyList.INSTANCE.
        return arrayList;
    }
}
