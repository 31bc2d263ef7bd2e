/*
 * Registers the services Koin module's two bindings through createAndRegister, each with the
 * shared root scope qualifier, no named qualifier and no extra types. Neither definition is built
 * at start, since ServicesModuleHolder creates the module with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import java.util.ArrayList;
import app.di2.ModuleExtKt;

import pelnozo.CyroNorApi;
import repo.Repository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Binds two Singleton definitions with a null qualifier. CyroNorApi maps to
 * CyroNorRepositoryDefinition's CyroNorRepositoryImpl, and Repository maps to PrefsValueProviderDefinition's
 * PrefsValueProvider.
 */
public final class ServicesModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ServicesModuleInit INSTANCE = new ServicesModuleInit();

    public ServicesModuleInit() {
        // Arity 1, for the Module receiver.
        super(1);
    }

    @Override
    public final Unit invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        CyroNorRepositoryDefinition definition$default = CyroNorRepositoryDefinition.INSTANCE;
        Qualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // Registered before Repository, but the two types differ, so the order does not change
        // what either lookup returns.
        SingleInstanceFactory bindTo = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(CyroNorApi.class), null, definition$default, kind, new ArrayList()), $this$module);
        // The binding is added to getEagerInstances() only while get_createdAtStart() is set, the same rule the other modules
        // follow.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo);
        }
        PrefsValueProviderDefinition definition$default2 = PrefsValueProviderDefinition.INSTANCE;
        // Resolving Repository pulls in PrefsWrapper, which lives in the filters module, so that
        // module must be loaded alongside this one.
        SingleInstanceFactory bindTo2 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(Repository.class), null, definition$default2, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo2);
        }
        // Returns Unit after changing the module in place.
        return Unit.INSTANCE;
    }
}
