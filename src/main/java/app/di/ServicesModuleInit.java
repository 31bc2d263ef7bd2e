package app.di;

import app.cyronor.CyroNorRepository;
import app.values.ValueProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Binds two Singleton definitions with a null qualifier. CyroNorRepository maps to
 * CurrencyProviderDef's CyroNorRepositoryImpl, and ValueProvider maps to ApiProviderDef's
 * PrefsValueProvider.
 */
public final class ServicesModuleInit extends Lambda implements Function1<eh.a_2, Unit> {
    public static final ServicesModuleInit INSTANCE = new ServicesModuleInit();

    public ServicesModuleInit() {
        super(1);
    }

    @Override
    public final Unit invoke(eh.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        CurrencyProviderDef definition$default = CurrencyProviderDef.INSTANCE;
        gh.b_2 stringValue = hh.a_2.f;
        bh.c_2 kind = bh.c_2.Singleton;
        ch.c_2 bindTo = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(CyroNorRepository.class), null, definition$default, kind), $this$module);
        // The binding is added to c only while flag a is set, the same rule the other modules
        // follow.
        if ($this$module.a) {
            $this$module.c.add(bindTo);
        }
        ApiProviderDef definition$default2 = ApiProviderDef.INSTANCE;
        ch.c_2 bindTo2 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(ValueProvider.class), null, definition$default2, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo2);
        }
        return Unit.INSTANCE;
    }
}
