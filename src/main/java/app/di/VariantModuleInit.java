package app.di;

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

/**
 * Binds eighteen API and gateway types, all with Singleton kind and a null qualifier, so each type
 * appears once here. Definition class names often differ from the type they supply. The bound type
 * is the Kotlin class passed alongside each definition, not the definition's name.
 */
public final class VariantModuleInit extends Lambda implements Function1<eh.a_2, Unit> {
    public static final VariantModuleInit INSTANCE = new VariantModuleInit();

    public VariantModuleInit() {
        super(1);
    }

    @Override
    public final Unit invoke(eh.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        AuthApiDef definition$default = AuthApiDef.INSTANCE;
        // This is the same hh.a_2.f value that the other modules pass to their definitions.
        gh.b_2 stringValue = hh.a_2.f;
        bh.c_2 kind = bh.c_2.Singleton;
        ch.c_2 bindTo = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(AuthApi.class), null, definition$default, kind), $this$module);
        // Each binding is added to c only when flag a is set. The same check follows every
        // registration below.
        if ($this$module.a) {
            $this$module.c.add(bindTo);
        }
        DesktopApiDef definition$default2 = DesktopApiDef.INSTANCE;
        ch.c_2 bindTo2 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(DesktopApi.class), null, definition$default2, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo2);
        }
        UserApiDef definition$default3 = UserApiDef.INSTANCE;
        ch.c_2 bindTo3 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(UserApi.class), null, definition$default3, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo3);
        }
        // FilterRepoProviderDef builds CompanyGatewayImpl, bound here as CompanyApi. This gateway
        // and the four mapped below all resolve ApiService and PrefsWrapper when created.
        // PrefsWrapper is bound in FiltersModuleInit.
        FilterRepoProviderDef definition$default4 = FilterRepoProviderDef.INSTANCE;
        ch.c_2 bindTo4 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(CompanyApi.class), null, definition$default4, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo4);
        }
        // SearchResultsProviderDef supplies PushNotificationManager for NotificationApi.
        SearchResultsProviderDef definition$default5 = SearchResultsProviderDef.INSTANCE;
        ch.c_2 bindTo5 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(NotificationApi.class), null, definition$default5, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo5);
        }
        // BookingProviderDef supplies ResourceGatewayImpl for GeoApi.
        BookingProviderDef definition$default6 = BookingProviderDef.INSTANCE;
        ch.c_2 bindTo6 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(GeoApi.class), null, definition$default6, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo6);
        }
        // PricingProviderDef supplies TripGatewayImpl for TripExpenseGateway.
        PricingProviderDef definition$default7 = PricingProviderDef.INSTANCE;
        ch.c_2 bindTo7 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, definition$default7, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo7);
        }
        // TripProviderDef supplies DialogsGatewayImpl for SupportApi.
        TripProviderDef definition$default8 = TripProviderDef.INSTANCE;
        ch.c_2 bindTo8 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(SupportApi.class), null, definition$default8, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo8);
        }
        // TicketProviderDef supplies FeedbackGatewayImpl for FeedbackApi.
        TicketProviderDef definition$default9 = TicketProviderDef.INSTANCE;
        ch.c_2 bindTo9 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(FeedbackApi.class), null, definition$default9, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo9);
        }
        AnalyticsApiDef definition$default10 = AnalyticsApiDef.INSTANCE;
        ch.c_2 bindTo10 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(AnalyticsApi.class), null, definition$default10, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo10);
        }
        TrainApiDef definition$default11 = TrainApiDef.INSTANCE;
        ch.c_2 bindTo11 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(TrainApi.class), null, definition$default11, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo11);
        }
        HotelApiDef definition$default12 = HotelApiDef.INSTANCE;
        ch.c_2 bindTo12 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(HotelApi.class), null, definition$default12, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo12);
        }
        AviaApiDef definition$default13 = AviaApiDef.INSTANCE;
        ch.c_2 bindTo13 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(AviaApi.class), null, definition$default13, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo13);
        }
        AlleVoGatewayDef definition$default14 = AlleVoGatewayDef.INSTANCE;
        ch.c_2 bindTo14 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, definition$default14, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo14);
        }
        TransferApiDef definition$default15 = TransferApiDef.INSTANCE;
        ch.c_2 bindTo15 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(TransferApi.class), null, definition$default15, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo15);
        }
        BusApiDef definition$default16 = BusApiDef.INSTANCE;
        ch.c_2 bindTo16 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(BusApi.class), null, definition$default16, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo16);
        }
        AlraBexGatewayDef definition$default17 = AlraBexGatewayDef.INSTANCE;
        ch.c_2 bindTo17 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(AlraBexGateway.class), null, definition$default17, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo17);
        }
        SavedItemsApiDef definition$default18 = SavedItemsApiDef.INSTANCE;
        ch.c_2 bindTo18 = ug.a_2.a(new bh.a_2(stringValue, Reflection.getOrCreateKotlinClass(SavedItemsApi.class), null, definition$default18, kind), $this$module);
        if ($this$module.a) {
            $this$module.c.add(bindTo18);
        }
        return Unit.INSTANCE;
    }
}
