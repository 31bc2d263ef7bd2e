package app.module;

import androidx.activity.x_2;

import app.di.DefinitionModules;
import app.startup.KoinConfig;
import app.startup.LoadModulesAction;

import bd.l_2;

import app.protobuf.l0_2;

import cd.k_2;
import cd.m_2;

import app.task.t1_2;

import oc.o_2;

import java.util.List;
import java.util.Map;

import ru.cybenia.app.App;

public final class StartKoinAction extends m_2 implements l_2 {
    public final App app;

    @Override
    public final Object invoke(Object obj) {
        KoinConfig koinConfig = (KoinConfig) obj;
        k_2.g(koinConfig, "$this$startKoin");
        App app = this.app;
        k_2.g(app, "androidContext");
        dh.c_2 logger = koinConfig.container.c;
        dh.b_2 logLevel = dh.b_2.INFO;
        if (logger.d(logLevel)) {
            koinConfig.container.c.c("[init] declare Android Context");
        }
        // The context module always loads with override set to true, whatever allowOverride holds,
        // and it loads before DefinitionModules.
        koinConfig.container.a(l0_2.s(t1_2.t(new ug.c_2(app))), true);
        List list = DefinitionModules.modules;
        k_2.g(list, "modules");
        // Both branches load the same list with the same override flag. The INFO branch only adds
        // a log line with the count and the ms value.
        if (koinConfig.container.c.d(logLevel)) {
            double doubleValue = ((Number) x_2.t(new LoadModulesAction(koinConfig, list)).r).doubleValue();
            // Read after the load, so the count covers everything in that map at this point.
            int size = ((Map) koinConfig.container.b.s).size();
            koinConfig.container.c.c("loaded " + size + " definitions - " + doubleValue + " ms");
        } else {
            koinConfig.container.a(list, koinConfig.allowOverride);
        }
        return o_2.a;
    }

    public StartKoinAction(App app) {
        super(1);
        this.app = app;
    }
}
