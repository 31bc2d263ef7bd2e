/*
 * Behaves like SendAlertRef: a one-argument function bound to a SystemMessageSender that passes
 * its String to sendAlert and returns Unit.
 */
package profile.view;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import message.SystemMessageSender;

public final class SendAlertRef2 extends FunctionReferenceImpl implements Function1 {
    public SendAlertRef2(Object receiver) {
        super(1, receiver, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String text = (String) p1;
        ((SystemMessageSender) receiver).sendAlert(text);
        return Unit.INSTANCE;
    }
}
