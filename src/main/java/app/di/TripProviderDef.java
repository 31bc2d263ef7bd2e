package app.di;

import app.api.ApiService;
import app.data.gateway.DialogsGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * VariantModuleInit binds this DialogsGatewayImpl as SupportApi. The class name does not match the
 * bound type.
 */
public final class TripProviderDef extends Lambda implements Function2<ih.a_2, fh.a_2, DialogsGatewayImpl> {
    public static final TripProviderDef INSTANCE = new TripProviderDef();

    public TripProviderDef() {
        super(2);
    }

    @Override
    public final DialogsGatewayImpl invoke(ih.a_2 $this$single, fh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiService comes first and PrefsWrapper second, as the constructor expects. A mismatched
        // type throws ClassCastException at the cast.
        return new DialogsGatewayImpl((ApiService) $this$single.a(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.a(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
