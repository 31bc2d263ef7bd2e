/*
 * Wraps SystemMessageSender.sendAlert as a one-argument Kotlin function reference bound to the
 * given receiver.
 */
package train3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

import message.SystemMessageSender;

public final class SendAlertReference extends FunctionReference implements Function1 {
	@Override
	public final Object invoke(Object p1) {
		// The argument must be a String, or the cast throws ClassCastException.
		String p11 = (String)p1;
		((SystemMessageSender)this.receiver).sendAlert(p11);
		return Unit.INSTANCE;
	}

	public SendAlertReference(Object receiver) {
		super(1, receiver, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
	}
}
