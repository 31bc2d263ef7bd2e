/*
 * Creates a Koin SingleInstanceFactory for a bean definition and indexes it in the module under
 * the definition's primary type. It returns the factory so that further bindings can refer to it.
 */
package app.di2;

import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;

public final class ModuleExtKt {
    public static final SingleInstanceFactory createAndRegister(BeanDefinition definition, Module module) {
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(singleInstanceFactory);
        return singleInstanceFactory;
    }

    /**
     * Delegates directly to createAndRegister, so both methods behave the same.
     */
    public static final SingleInstanceFactory createSingleFactory(BeanDefinition definition, Module module) {
        return createAndRegister(definition, module);
    }
}
