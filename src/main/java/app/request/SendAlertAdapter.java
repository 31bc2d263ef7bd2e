/*
 * Adapts SystemMessageSender.sendAlert to a one-argument Kotlin function object, so a bound sender
 * can be passed where a Function1 is expected.
 */
package app.request;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import message.SystemMessageSender;

import kotlin.Unit;

// Function reference to SystemMessageSender.sendAlert(String)
public final class SendAlertAdapter extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // receiver is the object bound in the constructor; a non-sender fails here with
        // ClassCastException.
        SystemMessageSender systemMessageSender = (SystemMessageSender) this.receiver;
        systemMessageSender.sendAlert(str);
        // sendAlert is void, so Unit.INSTANCE is returned as the result.
        return Unit.INSTANCE;
    }

    public SendAlertAdapter(Object obj) {
        super(1, obj, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }
}
