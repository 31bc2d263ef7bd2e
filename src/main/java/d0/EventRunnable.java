package d0;

import app.events.EventBus;
import app.module.SearchParam;

/**
 * Posted by EventBus.publish to the main looper: hands one event to one listener (kind 9).
 */
public final class EventRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public EventRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((EventBus.Listener) target).onEvent((SearchParam) arg);
    }
}
