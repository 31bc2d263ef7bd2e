package app.auth.coroutines;

import bd.Function1;
import cd.j_2;
import message.SystemMessageSender;
import oc.Unit;

/**
 * Binds a SystemMessageSender as receiver and forwards each String to its sendAlert.
 */
public final class SendAlertReference extends j_2 implements Function1 {
    public SendAlertReference(Object obj) {
        super(1, obj, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. The call always returns Unit.
        String str = (String) obj;
        ((SystemMessageSender) this.receiver).sendAlert(str);
        return Unit.INSTANCE;
    }
}
