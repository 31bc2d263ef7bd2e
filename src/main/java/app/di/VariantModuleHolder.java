/*
 * Creates the variant module at class load with createdAtStart off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;


public final class VariantModuleHolder {
    public static final Module variantModule = ModuleDSLKt.module(false, VariantModuleInit.INSTANCE);
}
