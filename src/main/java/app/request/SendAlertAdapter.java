package app.request;

import bd.l_2;

import cd.j_2;

import message.SystemMessageSender;

import oc.o_2;

// Function reference to SystemMessageSender.sendAlert(String)
public final class SendAlertAdapter extends j_2 implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        SystemMessageSender systemMessageSender = (SystemMessageSender) this.receiver;
        systemMessageSender.sendAlert(str);
        // sendAlert is void, so o_2.a is returned as the result.
        return o_2.a;
    }

    public SendAlertAdapter(Object obj) {
        // The arguments are arity 1, the receiver, the owning class, the method name and the JVM
        // signature: one String in, void out.
        super(1, obj, SystemMessageSender.class, "sendAlert", "sendAlert(Ljava/lang/String;)V", 0);
    }
}
