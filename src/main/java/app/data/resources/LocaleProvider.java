/*
 * Reports the device's current Locale from the application context's resource configuration. It
 * picks the API suited to the running Android version.
 */
package app.data.resources;

import android.content.Context;
import android.os.Build;

import app.core2.AppCoroutineScope;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleProvider extends AppCoroutineScope {
    public final Context context;

    public LocaleProvider(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
    }

    public final Locale currentLocale() {
        // On API 24 and above, the configuration holds a LocaleList, and index 0 is the primary
        // locale. Older versions expose only the single locale field used below.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = this.context.getResources().getConfiguration().getLocales().get(0);
            // Throws if the platform returns null, so callers always receive a non-null Locale.
            Intrinsics.checkNotNullExpressionValue(locale, "get(...)");
            return locale;
        }
        Locale locale2 = this.context.getResources().getConfiguration().locale;
        Intrinsics.checkNotNullExpressionValue(locale2, "locale");
        return locale2;
    }
}
