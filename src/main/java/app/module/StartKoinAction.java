package app.module;

import androidx.activity.x_2;

import app.di.DefinitionModules;
import app.startup.KoinConfig;
import app.startup.LoadModulesAction;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.task.t1_2;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import ru.cybenia.app.App;

public final class StartKoinAction extends Lambda implements Function1 {
    public final App app;

    @Override
    public final Object invoke(Object obj) {
        KoinConfig koinConfig = (KoinConfig) obj;
        Intrinsics.checkNotNullParameter(koinConfig, "$this$startKoin");
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "androidContext");
        dh.c_2 logger = koinConfig.container.c;
        dh.b_2 logLevel = dh.b_2.INFO;
        if (logger.d(logLevel)) {
            koinConfig.container.c.c("[init] declare Android Context");
        }
        // The context module always loads with override set to true, whatever allowOverride holds,
        // and it loads before DefinitionModules.
        koinConfig.container.a(CollectionsKt.listOf(t1_2.t(new ug.c_2(app))), true);
        List list = DefinitionModules.modules;
        Intrinsics.checkNotNullParameter(list, "modules");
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
        return Unit.INSTANCE;
    }

    public StartKoinAction(App app) {
        super(1);
        this.app = app;
    }
}
