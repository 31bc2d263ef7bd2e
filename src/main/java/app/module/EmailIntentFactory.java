/*
 * Builds a chooser Intent that offers apps for sending an email to one stored address. create puts
 * a mailto: SENDTO Intent inside Intent.createChooser with an empty title. The subject is always
 * the empty string, because the only constructor sets it that way.
 */
package app.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.navigation.IntentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class EmailIntentFactory implements IntentFactory {
    public final String email;
    public final String subject;

    public EmailIntentFactory(String str) {
        this.email = str;
        this.subject = "";
    }

    @Override
    public final Object create(Object obj) {
        String str = this.email;
        String str2 = this.subject;
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(str, "$email");
        Intrinsics.checkNotNullParameter(str2, "$subject");
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL expects a String array, hence the one-element array around the single
        // address.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{str});
        intent.putExtra("android.intent.extra.SUBJECT", str2);
        Intent createChooser = Intent.createChooser(intent, "");
        Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
        return createChooser;
    }
}
