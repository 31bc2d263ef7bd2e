/*
 * Registers eighteen Singleton bindings in the variant Koin module, one per API or gateway
 * interface, each pairing an interface with the builder object that produces its implementation.
 * Every definition gets the same root scope qualifier, no named qualifier and an empty extra-type
 * list, so a lookup must name the interface exactly. The interfaces are all different, so no two
 * registrations share a key and their order does not change what any lookup returns. Builders run
 * on first lookup unless the module's createdAtStart flag is set, which VariantModuleHolder leaves
 * off.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.domain.AnalyticsApi;
import app.domain.AuthApi;
import app.domain.AviaApi;
import app.domain.BusApi;
import app.domain.CompanyApi;
import app.domain.DesktopApi;
import app.domain.FeedbackApi;
import app.domain.GeoApi;
import app.domain.HotelApi;
import app.domain.NotificationApi;
import app.domain.SavedItemsApi;
import app.domain.SupportApi;
import app.domain.TrainApi;
import app.domain.TransferApi;
import app.domain.AlleVoGateway;
import app.domain.TripExpenseGateway;
import app.domain.UserApi;
import app.domain.AlraBexGateway;

public final class VariantModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Holds no state; VariantModuleHolder passes this shared instance to the module DSL.
     */
    public static final VariantModuleInit INSTANCE = new VariantModuleInit();

    public VariantModuleInit() {
        // Arity 1 matches the Module receiver that invoke takes.
        super(1);
    }

    @Override
    public final Unit invoke(Module $this$module) {
        // Koin's module DSL supplies the receiver; a null one throws before any binding is added.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Each builder is a shared INSTANCE, so a registration allocates only the BeanDefinition,
        // its factory and an empty list.
        AuthApiDef definition$default = AuthApiDef.INSTANCE;
        // This is the same ScopeRegistry.Companion.getRootScopeQualifier() value that the other modules pass to their definitions.
        Qualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Singleton makes Koin cache the first built object per binding and hand it back on
        // later lookups; this one value is reused for all eighteen registrations.
        Kind kind = Kind.Singleton;
        // Arguments are scope qualifier, bound interface, named qualifier (none), builder, kind
        // and extra bound types (none), so AuthApi is the only key for this builder's output.
        SingleInstanceFactory bindTo = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(AuthApi.class), null, definition$default, kind, new ArrayList()), $this$module);
        // Each binding is added to getEagerInstances() only when get_createdAtStart() is set. The same check follows every
        // registration below.
        if ($this$module.get_createdAtStart()) {
            // Entries placed here are built by Koin when the application starts instead of on
            // first lookup.
            $this$module.getEagerInstances().add(bindTo);
        }
        // DesktopApi follows the same pattern; the builder is kept in a local only to pass into
        // the definition.
        DesktopApiDef definition$default2 = DesktopApiDef.INSTANCE;
        SingleInstanceFactory bindTo2 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(DesktopApi.class), null, definition$default2, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo2);
        }
        // UserApi binding, registered with the same scope, kind and empty extra types.
        UserApiDef definition$default3 = UserApiDef.INSTANCE;
        SingleInstanceFactory bindTo3 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(UserApi.class), null, definition$default3, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo3);
        }
        // CompanyApiDef builds CompanyGatewayImpl, bound here as CompanyApi. This gateway
        // and the four mapped below all resolve ApiService and PrefsWrapper when created.
        // PrefsWrapper is bound in FiltersModuleInit.
        CompanyApiDef definition$default4 = CompanyApiDef.INSTANCE;
        SingleInstanceFactory bindTo4 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(CompanyApi.class), null, definition$default4, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo4);
        }
        // NotificationApiDef supplies PushNotificationManager for NotificationApi.
        NotificationApiDef definition$default5 = NotificationApiDef.INSTANCE;
        SingleInstanceFactory bindTo5 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(NotificationApi.class), null, definition$default5, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo5);
        }
        // GeoApiDef supplies ResourceGatewayImpl for GeoApi.
        GeoApiDef definition$default6 = GeoApiDef.INSTANCE;
        SingleInstanceFactory bindTo6 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(GeoApi.class), null, definition$default6, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo6);
        }
        // PricingProviderDef builds TripGatewayImpl, bound under TripExpenseGateway, and like the
        // gateways around it needs ApiService and PrefsWrapper when first created.
        PricingProviderDef definition$default7 = PricingProviderDef.INSTANCE;
        SingleInstanceFactory bindTo7 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, definition$default7, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo7);
        }
        // SupportApiDef supplies DialogsGatewayImpl for SupportApi.
        SupportApiDef definition$default8 = SupportApiDef.INSTANCE;
        SingleInstanceFactory bindTo8 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(SupportApi.class), null, definition$default8, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo8);
        }
        // FeedbackApiDef supplies FeedbackGatewayImpl for FeedbackApi.
        FeedbackApiDef definition$default9 = FeedbackApiDef.INSTANCE;
        SingleInstanceFactory bindTo9 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(FeedbackApi.class), null, definition$default9, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo9);
        }
        // AnalyticsApiDef, not AnalyticsProviderDef, backs AnalyticsApi; the latter builds
        // SystemMessageSender and is not registered in this module.
        AnalyticsApiDef definition$default10 = AnalyticsApiDef.INSTANCE;
        SingleInstanceFactory bindTo10 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(AnalyticsApi.class), null, definition$default10, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo10);
        }
        // From TrainApi down to SavedItemsApi the pattern repeats unchanged: builder INSTANCE,
        // interface class, Singleton kind, eager check.
        TrainApiDef definition$default11 = TrainApiDef.INSTANCE;
        SingleInstanceFactory bindTo11 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(TrainApi.class), null, definition$default11, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo11);
        }
        // HotelApi binding; its key does not collide with HotelFilterRepository in
        // FiltersModuleInit because the bound class differs.
        HotelApiDef definition$default12 = HotelApiDef.INSTANCE;
        SingleInstanceFactory bindTo12 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(HotelApi.class), null, definition$default12, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo12);
        }
        // AviaApi binding, likewise separate from AviaFilterRepository.
        AviaApiDef definition$default13 = AviaApiDef.INSTANCE;
        SingleInstanceFactory bindTo13 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(AviaApi.class), null, definition$default13, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo13);
        }
        // AlleVoGateway is bound by its interface only; a lookup by an implementation class will
        // not find this binding.
        AlleVoGatewayDef definition$default14 = AlleVoGatewayDef.INSTANCE;
        SingleInstanceFactory bindTo14 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, definition$default14, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo14);
        }
        // TransferApi and BusApi below are plain Singleton bindings with no named qualifier.
        TransferApiDef definition$default15 = TransferApiDef.INSTANCE;
        SingleInstanceFactory bindTo15 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(TransferApi.class), null, definition$default15, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo15);
        }
        BusApiDef definition$default16 = BusApiDef.INSTANCE;
        SingleInstanceFactory bindTo16 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(BusApi.class), null, definition$default16, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo16);
        }
        // AlraBexGateway is a different type from the AlraBexFilterRepository bound in
        // FiltersModuleInit, so the two keys never clash.
        AlraBexGatewayDef definition$default17 = AlraBexGatewayDef.INSTANCE;
        SingleInstanceFactory bindTo17 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(AlraBexGateway.class), null, definition$default17, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo17);
        }
        // SavedItemsApi is the last of the eighteen registrations.
        SavedItemsApiDef definition$default18 = SavedItemsApiDef.INSTANCE;
        SingleInstanceFactory bindTo18 = ModuleExtKt.createAndRegister(new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(SavedItemsApi.class), null, definition$default18, kind, new ArrayList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(bindTo18);
        }
        // Unit is returned once every binding is on the module; the module object itself carries
        // the result.
        return Unit.INSTANCE;
    }
}
