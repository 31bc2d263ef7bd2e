/*
 * Wraps a SystemMessageSender as a one-argument Kotlin function that sends its String argument as
 * an alert.
 */
package app.presentation.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import message.SystemMessageSender;

// Bound reference to SystemMessageSender.sendAlert.
public final class SendAlertAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * The casts are unchecked, so a non-String argument or a receiver of another type fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p1) {
        ((SystemMessageSender) this.receiver).sendAlert((String) p1);
        return Unit.INSTANCE;
    }

    public SendAlertAdapter(Object receiver) {
        super(1, receiver, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }
}
