/*
 * Builds a VIEW Intent for a stored URI on each create call. The type is left unset, so the
 * receiving app is resolved from the URI alone. A null URI fails inside create, not at
 * construction.
 */
package app.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.navigation.IntentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUriIntentFactory implements IntentFactory {
    public final Uri uri;

    public ViewUriIntentFactory(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object create(Object obj) {
        Uri uri = this.uri;
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        return intent;
    }
}
