package profile.edit.items;

import bd.p_2;

import cd.k_2;
import cd.m_2;

import oc.o_2;

/**
 * Placeholder for id-and-text callbacks. It ignores both values and only returns the shared
 * result.
 */
public final class NoOpLongStringConsumer extends m_2 implements p_2 {
    public static final NoOpLongStringConsumer INSTANCE = new NoOpLongStringConsumer();

    @Override
    public final Object I(Object obj, Object obj2) {
        ((Number) obj).longValue();
        k_2.g((String) obj2, "<anonymous parameter 1>");
        return o_2.a;
    }

    public NoOpLongStringConsumer() {
        super(2);
    }
}
