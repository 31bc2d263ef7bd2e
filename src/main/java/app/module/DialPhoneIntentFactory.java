/*
 * Turns a stored phone number into a dial-screen Intent on each create call. A null number fails
 * only there, not in the constructor.
 */
package app.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.navigation.IntentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DialPhoneIntentFactory implements IntentFactory {
    public final String phone;

    public DialPhoneIntentFactory(String str) {
        this.phone = str;
    }

    @Override
    public final Object create(Object obj) {
        String str = this.phone;
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(str, "$phone");
        Intent intent = new Intent("android.intent.action.DIAL");
        // fromParts encodes the number as the opaque part of a tel: URI, so a '#' in it is not
        // read as the start of a fragment.
        intent.setData(Uri.fromParts("tel", str, null));
        return intent;
    }
}
