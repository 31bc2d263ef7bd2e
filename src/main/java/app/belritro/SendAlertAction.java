/*
 * Kotlin function reference bound to a SystemMessageSender. Invoking it with one string calls
 * sendAlert on that sender and returns Unit.
 */
package app.belritro;

import message.SystemMessageSender;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class SendAlertAction
        extends FunctionReferenceImpl
        implements Function1 {
    public SendAlertAction(Object sender) {
        // Arity 1, the bound receiver, the owner class, and the target's name and JVM signature
        // describe the reference for Kotlin.
        super(1, sender, SystemMessageSender.class, "sendAlert",
                "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) obj;
        ((SystemMessageSender) this.receiver).sendAlert(str);
        return Unit.INSTANCE;
    }
}
