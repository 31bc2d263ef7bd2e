package profile.view;

import message.SystemMessageSender;

public final class SendAlertRef extends cd.j_2 implements bd.l_2 {
    public SendAlertRef(Object receiver) {
        super(1, receiver, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a String and receiver a SystemMessageSender, or a cast throws.
        String text = (String) p1;
        ((SystemMessageSender) receiver).sendAlert(text);
        return oc.o_2.a;
    }
}
