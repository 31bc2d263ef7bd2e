package app.notification3;

import cd.m_2;

import oc.o_2;

/**
 * Stateless singleton passed to the logger factory; invoke ignores the caller.
 */
public final class AppLogInit extends m_2 implements bd.a_2 {
    public static final AppLogInit instance = new AppLogInit();

    public AppLogInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return o_2.a;
    }
}
