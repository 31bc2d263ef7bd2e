package app.startup;

import cd.m_2;

import oc.o_2;

import app.startup.b_2;

public final class EagerCreateAction extends m_2 implements bd.a_2 {
    public final b_2 container;

    /**
     * Same call that KoinConfig makes on its non-DEBUG branch, wrapped so x_2.t can run it.
     */
    @Override
    public final Object invoke() {
        container.b.a();
        return o_2.a;
    }

    public EagerCreateAction(b_2 koinApp) {
        super(0);
        this.container = koinApp;
    }
}
