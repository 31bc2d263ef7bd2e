/*
 * Exposes the Koin module filled by AppModuleInit, not created at start.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModule {

    public static final Module appModule = ModuleDSLKt.module(false, AppModuleInit.instance);

}
