/*
 * Builds a VIEW Intent that carries both a stored URI and a MIME type, with a fixed flag value.
 * The constructor order is (uri, mimeType), and a null for either fails only inside create.
 */
package app.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.navigation.IntentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUriTypeIntentFactory implements IntentFactory {
    public final String mimeType;
    public final Uri uri;

    public ViewUriTypeIntentFactory(Uri uri, String str) {
        this.uri = uri;
        this.mimeType = str;
    }

    @Override
    public final Object create(Object obj) {
        Uri uri = this.uri;
        String str = this.mimeType;
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Intrinsics.checkNotNullParameter(str, "$filetype");
        // setDataAndType is needed because setData and setType each clear the other; setFlags
        // replaces any flags already on the Intent.
        Intent flags = new Intent("android.intent.action.VIEW").setDataAndType(uri, str).setFlags(1073741825);
        Intrinsics.checkNotNullExpressionValue(flags, "setFlags(...)");
        return flags;
    }
}
