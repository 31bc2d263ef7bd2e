/*
 * Gathers eight Koin modules into one list in the order written. ArraysKt.asList wraps the array,
 * so the list has a fixed size.
 */
package app.di;

import kotlin.collections.ArraysKt;
import java.util.List;
import org.koin.core.module.Module;

public final class DefinitionModules {
    public static final List<Module> modules = ArraysKt.asList(new Module[]{PlaceholderModule.placeholderModule, AppModule.appModule, FiltersModuleHolder.filtersModule, TransferModule.transferModule, VariantModuleHolder.variantModule,
            Definitions.definitions, CoreModule.coreModule, ServicesModuleHolder.servicesModule});
}
