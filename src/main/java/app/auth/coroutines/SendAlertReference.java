/*
 * Wraps SystemMessageSender.sendAlert as a Kotlin one-argument function reference bound to a given
 * receiver, so code expecting a Function1 can trigger an alert with a String.
 */
package app.auth.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import message.SystemMessageSender;
import kotlin.Unit;

public final class SendAlertReference extends FunctionReferenceImpl implements Function1 {
    public SendAlertReference(Object obj) {
        super(1, obj, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type fails this cast with ClassCastException.
        String str = (String) obj;
        ((SystemMessageSender) this.receiver).sendAlert(str);
        return Unit.INSTANCE;
    }
}
