/*
 * Wraps a SystemMessageSender as a one-argument function object: invoke casts its argument to
 * String, calls sendAlert on the bound receiver and returns Unit.
 */
package app.ui.mvp;

import message.SystemMessageSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AlertSenderReferenceOne extends FunctionReferenceImpl implements Function1 {
    public AlertSenderReferenceOne(Object systemMessageSender) {
        // Passes arity 1, the receiver, the owner class, the method name and its JVM descriptor.
        super(1, systemMessageSender, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((SystemMessageSender) this.receiver).sendAlert((String) obj);
        return Unit.INSTANCE;
    }
}
