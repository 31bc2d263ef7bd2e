package profile.edit.items;

import bd.l_2;

import cd.m_2;

import oc.o_2;

/**
 * Placeholder callback that takes an id and does nothing.
 */
public final class NoOpLongConsumer extends m_2 implements l_2 {
    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer();

    public NoOpLongConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        return o_2.a;
    }
}
