/*
 * Bound function reference to SystemMessageSender.sendAlert. invoke casts its argument to String,
 * calls sendAlert on the bound receiver and returns Unit, so a non-String argument fails with
 * ClassCastException.
 */
package misc.coroutines;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import message.SystemMessageSender;

public final class SendAlertReference extends FunctionReferenceImpl implements Function1 {
    public SendAlertReference(Object obj) {
        super(1, obj, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        ((SystemMessageSender) this.receiver).sendAlert(p0);
        return Unit.INSTANCE;
    }
}
