/*
 * Adapts sendAlert on a bound SystemMessageSender into a one-argument Kotlin function.
 */
package documents;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.Unit;

import message.SystemMessageSender;

/* Function reference to SystemMessageSender.sendAlert. */
public final class SendAlertAdapter extends FunctionReference implements Function1 {
    public SendAlertAdapter(Object obj) {
        super(1, obj, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException. sendAlert returns nothing, so
        // invoke yields Unit.INSTANCE.
        String str = (String) obj;
        ((SystemMessageSender) this.receiver).sendAlert(str);
        return Unit.INSTANCE;
    }
}
