package app.di;

import app.api.ApiService;
import app.data.gateway.ResourceGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * VariantModuleInit binds this ResourceGatewayImpl as GeoApi. The class name does not match the
 * bound type.
 */
public final class BookingProviderDef extends Lambda implements Function2<ih.a_2, fh.a_2, ResourceGatewayImpl> {
    public static final BookingProviderDef INSTANCE = new BookingProviderDef();

    public BookingProviderDef() {
        super(2);
    }

    @Override
    public final ResourceGatewayImpl invoke(ih.a_2 $this$single, fh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves ApiService, then PrefsWrapper. A binding of another type fails its cast with
        // ClassCastException.
        return new ResourceGatewayImpl((ApiService) $this$single.a(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.a(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
