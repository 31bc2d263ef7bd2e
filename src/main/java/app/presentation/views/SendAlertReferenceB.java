/*
 * Wraps a receiver as a one-argument Kotlin function: invoke casts the argument to String, passes
 * it to the receiver's sendAlert, and returns Unit.
 */
package app.presentation.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import message.SystemMessageSender;

// Bound reference to SystemMessageSender.sendAlert.
public final class SendAlertReferenceB extends FunctionReferenceImpl implements Function1 {
    public SendAlertReferenceB(Object systemMessageSender) {
        super(1, systemMessageSender, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-String argument throws ClassCastException here.
        String message = (String) argument;
        ((SystemMessageSender) this.receiver).sendAlert(message);
        return Unit.INSTANCE;
    }
}
