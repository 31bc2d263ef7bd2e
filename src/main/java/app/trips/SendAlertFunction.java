/*
 * Function1 bound to a SystemMessageSender: invoke casts its argument to String, passes it to that
 * sender's sendAlert and returns Unit. A non-String argument fails the cast.
 */
package app.trips;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import message.SystemMessageSender;

public final class SendAlertFunction extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        String message = (String) p1;
        ((SystemMessageSender) receiver).sendAlert(message);
        return Unit.INSTANCE;
    }

    public SendAlertFunction(Object receiver) {
        super(1, receiver, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }
}
