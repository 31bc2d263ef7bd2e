/*
 * Builds the filters module at class load; false leaves its createdAtStart flag off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;


public final class FiltersModuleHolder {
    public static final Module filtersModule = ModuleDSLKt.module(false, FiltersModuleInit.INSTANCE);
}
