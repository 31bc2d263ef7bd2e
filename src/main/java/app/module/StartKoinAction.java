/*
 * Configures the KoinApplication passed in as the function's argument: it registers the stored App
 * as the Android context, then loads the module list in DefinitionModules.modules. A null receiver
 * or App fails before any change. A null module list fails after the context is already set.
 */
package app.module;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

import app.di.DefinitionModules;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

import java.util.List;

import ru.cybenia.app.App;

public final class StartKoinAction extends Lambda implements Function1 {
    public final App app;

    @Override
    public final Object invoke(Object obj) {
        KoinApplication koinConfig = (KoinApplication) obj;
        Intrinsics.checkNotNullParameter(koinConfig, "$this$startKoin");
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "androidContext");
        // The context module loads before DefinitionModules.
        KoinExtKt.androidContext(koinConfig, app);
        List list = DefinitionModules.modules;
        Intrinsics.checkNotNullParameter(list, "modules");
        koinConfig.modules(list);
        return Unit.INSTANCE;
    }

    public StartKoinAction(App app) {
        super(1);
        this.app = app;
    }
}
