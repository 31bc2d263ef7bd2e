package app.di;

import app.api.ApiService;
import app.data.gateway.PushNotificationManager;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * VariantModuleInit binds this PushNotificationManager as NotificationApi, whatever the class name
 * suggests.
 */
public final class SearchResultsProviderDef extends Lambda implements Function2<ih.a_2, fh.a_2, PushNotificationManager> {
    public static final SearchResultsProviderDef INSTANCE = new SearchResultsProviderDef();

    public SearchResultsProviderDef() {
        super(2);
    }

    @Override
    public final PushNotificationManager invoke(ih.a_2 $this$single, fh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs ApiService and PrefsWrapper in this order. A wrongly typed binding fails the cast
        // with ClassCastException.
        return new PushNotificationManager((ApiService) $this$single.a(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.a(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
