/*
 * Fills the filters Koin module with eight bindings: six Singleton definitions for the four filter
 * repositories, PrefsWrapper and SecurePrefsWrapper, then two Factory definitions of
 * PreferenceKeys told apart by the Preferences and EncryptedPreferences qualifiers. Every
 * definition shares one scope qualifier and an empty extra-type list, so each is found only by its
 * primary type plus its named qualifier. Singletons go through createAndRegister and may join the
 * eager list, while the factories are indexed directly and built anew on each lookup.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import java.util.ArrayList;
import app.di2.ModuleExtKt;

import app.prefs2.PreferenceKeys;
import prefs.PrefsWrapper;
import prefs.SecurePrefsWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ru.cybenia.app.domain.model.variant.avia.AviaFilterRepository;
import ru.cybenia.app.domain.model.variant.hotel.HotelFilterRepository;
import ru.cybenia.app.domain.model.variant.train.WelsaTorRepository;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepository;

public final class FiltersModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * FiltersModuleHolder hands this shared instance to the module DSL; invoke keeps no state
     * between calls.
     */
    public static final FiltersModuleInit INSTANCE = new FiltersModuleInit();

    public FiltersModuleInit() {
        // Arity 1, for the single Module receiver of Function1.
        super(1);
    }

    @Override
    public final Unit invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        HotelFilterRepositoryDef definition$default = HotelFilterRepositoryDef.INSTANCE;
        // One Qualifier value, ScopeRegistry.Companion.getRootScopeQualifier(), is passed to every definition in this module.
        Qualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // BeanDefinition arguments are scope qualifier, bound type, named qualifier (null here),
        // builder, kind and extra bound types; the empty list means HotelFilterRepository is the
        // only type this definition answers to.
        SingleInstanceFactory bindTo = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(HotelFilterRepository.class), null, definition$default, kind, new ArrayList()), $this$module);
        // The binding is added to getEagerInstances() only when get_createdAtStart() is set. The Factory definitions below skip
        // this flag.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo);
        }
        AviaFilterRepositoryDef definition$default2 = AviaFilterRepositoryDef.INSTANCE;
        SingleInstanceFactory bindTo2 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(AviaFilterRepository.class), null, definition$default2, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo2);
        }
        AlraBexFilterRepositoryDef definition$default3 = AlraBexFilterRepositoryDef.INSTANCE;
        SingleInstanceFactory bindTo3 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(AlraBexFilterRepository.class), null, definition$default3, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo3);
        }
        WelsaTorRepositoryDef definition$default4 = WelsaTorRepositoryDef.INSTANCE;
        SingleInstanceFactory bindTo4 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(WelsaTorRepository.class), null, definition$default4, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo4);
        }
        // PrefsWrapper is bound here without a qualifier; the gateway definitions, ErrorReporter's
        // definition and PrefsValueProviderDefinition all fetch it by type, so this module must be
        // loaded for them to resolve.
        PrefsWrapperDef definition$default5 = PrefsWrapperDef.INSTANCE;
        SingleInstanceFactory bindTo5 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, definition$default5, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo5);
        }
        SecurePrefsWrapperDef definition$default6 = SecurePrefsWrapperDef.INSTANCE;
        SingleInstanceFactory bindTo6 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(SecurePrefsWrapper.class), null, definition$default6, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo6);
        }
        // Both PreferenceKeys bindings share a type, so these named qualifiers are what keep their
        // keys distinct; a lookup for PreferenceKeys with no qualifier matches neither of them.
        Qualifier preferencesQualifier = new StringQualifier("Preferences");
        // Factory kind: Koin calls the builder on every lookup and keeps no instance, which also
        // keeps these two out of the eager list.
        Kind factoryKind = Kind.Factory;
        BeanDefinition preferencesDefinition = new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(PreferenceKeys.class), preferencesQualifier, PreferenceKeysDefinition.INSTANCE, factoryKind, new ArrayList());
        // Factory definitions are passed to Module.indexPrimaryType directly instead of going through the SingleInstanceFactory helper above.
        $this$module.indexPrimaryType(new FactoryInstanceFactory(preferencesDefinition));

        EncryptedPreferencesDef p = EncryptedPreferencesDef.INSTANCE;
        Qualifier str2 = new StringQualifier("EncryptedPreferences");
        // Same type and scope as the definition above; only the EncryptedPreferences qualifier
        // differs, and EncryptedPreferencesDef may throw IllegalStateException whenever this
        // factory runs.
        BeanDefinition interactor = new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(PreferenceKeys.class), str2, p, factoryKind, new ArrayList());
        $this$module.indexPrimaryType(new FactoryInstanceFactory(interactor));
        // Unit is the Function1 result the module DSL expects; the module itself is changed in
        // place.
        return Unit.INSTANCE;
    }
}
