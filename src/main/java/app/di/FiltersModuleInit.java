package app.di;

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

/**
 * Registers the filter repositories and preference storage. The four repositories, PrefsWrapper
 * and SecurePrefsWrapper have Singleton kind. The two PreferenceKeys bindings have Factory kind.
 */
public final class FiltersModuleInit extends Lambda implements Function1<eh.a_2, Unit> {
    public static final FiltersModuleInit INSTANCE = new FiltersModuleInit();

    public FiltersModuleInit() {
        super(1);
    }

    @Override
    public final Unit invoke(eh.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        HotelFilterRepositoryDef definition$default = HotelFilterRepositoryDef.INSTANCE;
        // One gh.b_2 value, hh.a_2.f, is passed to every definition in this module.
        gh.b_2 stringValue = hh.a_2.f;
        bh.c_2 kind = bh.c_2.Singleton;
        ch.c_2 bindTo = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(HotelFilterRepository.class), null, definition$default, kind), $this$module);
        // The binding is added to c only when flag a is set. The Factory definitions below skip
        // this flag.
        if ($this$module.a) {
            $this$module.c.add(bindTo);
        }
        AviaFilterRepositoryDef definition$default2 = AviaFilterRepositoryDef.INSTANCE;
        ch.c_2 bindTo2 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(AviaFilterRepository.class), null, definition$default2, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo2);
        }
        AlraBexFilterRepositoryDef definition$default3 = AlraBexFilterRepositoryDef.INSTANCE;
        ch.c_2 bindTo3 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(AlraBexFilterRepository.class), null, definition$default3, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo3);
        }
        WelsaTorRepositoryDef definition$default4 = WelsaTorRepositoryDef.INSTANCE;
        ch.c_2 bindTo4 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(WelsaTorRepository.class), null, definition$default4, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo4);
        }
        // The gateways, PrefsValueProvider and ErrorReporter all resolve PrefsWrapper by type when
        // they are created.
        PrefsWrapperDef definition$default5 = PrefsWrapperDef.INSTANCE;
        ch.c_2 bindTo5 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, definition$default5, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo5);
        }
        SecurePrefsWrapperDef definition$default6 = SecurePrefsWrapperDef.INSTANCE;
        ch.c_2 bindTo6 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(SecurePrefsWrapper.class), null, definition$default6, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo6);
        }
        // Both PreferenceKeys bindings share one type, so only these qualifier strings tell them
        // apart. The strings must match whatever name a lookup requests.
        gh.b_2 preferencesQualifier = new gh.b_2("Preferences");
        bh.c_2 factoryKind = bh.c_2.Factory;
        bh.a_2 preferencesDefinition = new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(PreferenceKeys.class), preferencesQualifier, CryptoModuleDef.INSTANCE, factoryKind);
        // Factory definitions are passed to b directly instead of going through ug.a_2.a.
        $this$module.b(new ch.a_2(preferencesDefinition));

        // This is the encrypted variant, built by EncryptedPreferencesDef under its own qualifier.
        EncryptedPreferencesDef p = EncryptedPreferencesDef.INSTANCE;
        gh.b_2 str2 = new gh.b_2("EncryptedPreferences");
        bh.a_2 interactor = new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(PreferenceKeys.class), str2, p, factoryKind);
        $this$module.b(new ch.a_2(interactor));
        return Unit.INSTANCE;
    }
}
