/*
 * Wraps a SystemMessageSender as a one-argument function: invoking it with a String calls
 * sendAlert on that sender and returns Unit.
 */
package app.hotel.variantlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import message.SystemMessageSender;

public final class SendAlertReference extends FunctionReferenceImpl implements Function1 {

    public SendAlertReference(Object sender) {
        // invoke casts the stored receiver, so anything but a SystemMessageSender makes the first
        // call throw ClassCastException.
        super(1, sender, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        ((SystemMessageSender) this.receiver).sendAlert(text);
        return Unit.INSTANCE;
    }
}
