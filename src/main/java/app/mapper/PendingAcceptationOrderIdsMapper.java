package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.data.network.model.response.PendingAcceptationsResponse;

/**
 * PendingAcceptationOrderIdsMapper is a mapper for PendingAcceptationsResponse -> List<Long>
 */
public final class PendingAcceptationOrderIdsMapper extends Lambda implements Function1 {
    public static final PendingAcceptationOrderIdsMapper INSTANCE = new PendingAcceptationOrderIdsMapper();

    /**
     * Emits one order id per data entry, in payload order. The result must be present and is
     * passed to Intrinsics.checkNotNull, and the collected list goes through CollectionsKt.distinct before it is returned.
     */
    @Override
    public final Object invoke(Object o) {
        PendingAcceptationsResponse response = (PendingAcceptationsResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        var result = response.getResult();
        Intrinsics.checkNotNull(result);

        Iterable data = result.getData();
        ArrayList<Long> orderIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (PendingAcceptationsResponse.Payload payload : (Iterable<PendingAcceptationsResponse.Payload>) data) {
            orderIds.add(Long.valueOf(payload.getOrderId()));
        }
        return CollectionsKt.distinct(orderIds);
    }

    public PendingAcceptationOrderIdsMapper() {
        super(1);
    }
}
