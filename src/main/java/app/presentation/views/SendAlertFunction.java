/*
 * Wraps SystemMessageSender.sendAlert as a one-argument Kotlin function: invoke casts its argument
 * to String, calls sendAlert on the bound receiver and returns Unit.
 */
package app.presentation.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import message.SystemMessageSender;

public final class SendAlertFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object object) {
        String obj = (String)object;
        ((SystemMessageSender)this.receiver).sendAlert(obj);
        return Unit.INSTANCE;
    }

    public SendAlertFunction(Object messageSender) {
        // Arity 1, bound to the given sender, naming the method and its JVM signature.
        super(1, messageSender, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }
}
