package app.module;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import app.task.a2_2;

import oc.o_2;

import ru.cybenia.app.App;

public final class LaunchStringAction extends m_2 implements l_2 {
    public final App app;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        App app = this.app;
        k_2.d(str);
        // Every call starts a new ResubscribeTokenCoroutine in app.appScope with the received
        // string. Repeated strings are not deduplicated here.
        a2_2.G(app.appScope, null, null, new ResubscribeTokenCoroutine(app, str, null), 3);
        return o_2.a;
    }

    public LaunchStringAction(App app) {
        super(1);
        this.app = app;
    }
}
