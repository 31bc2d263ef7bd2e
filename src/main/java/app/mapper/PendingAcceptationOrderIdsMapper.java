package app.mapper;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import java.util.ArrayList;

import pc.q_2;

import ru.cybenia.app.data.network.model.response.PendingAcceptationsResponse;

/**
 * PendingAcceptationOrderIdsMapper is a mapper for PendingAcceptationsResponse -> List<Long>
 */
public final class PendingAcceptationOrderIdsMapper extends m_2 implements l_2 {
    public static final PendingAcceptationOrderIdsMapper INSTANCE = new PendingAcceptationOrderIdsMapper();

    /**
     * Emits one order id per data entry, in payload order. The result must be present and is
     * passed to k_2.d, and the collected list goes through q_2.f0 before it is returned.
     */
    @Override
    public final Object invoke(Object o) {
        PendingAcceptationsResponse response = (PendingAcceptationsResponse) o;
        k_2.g(response, "response");
        var result = response.getResult();
        k_2.d(result);

        Iterable data = result.getData();
        ArrayList<Long> orderIds = new ArrayList<>(pc.m_2.S(data));
        for (PendingAcceptationsResponse.Payload payload : (Iterable<PendingAcceptationsResponse.Payload>) data) {
            orderIds.add(Long.valueOf(payload.getOrderId()));
        }
        return q_2.f0(orderIds);
    }

    public PendingAcceptationOrderIdsMapper() {
        super(1);
    }
}
