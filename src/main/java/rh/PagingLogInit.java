package rh;

import cd.m_2;

import oc.o_2;

/**
 * Stateless singleton passed to the logger factory; invoke ignores the caller.
 */
public final class PagingLogInit extends m_2 implements bd.a_2 {
    public static final PagingLogInit instance = new PagingLogInit();

    public PagingLogInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return o_2.a;
    }
}
