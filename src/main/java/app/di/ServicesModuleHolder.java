/*
 * Creates the services module once, at class load, with createdAtStart off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;


public final class ServicesModuleHolder {
    public static final Module servicesModule = ModuleDSLKt.module(false, ServicesModuleInit.INSTANCE);
}
