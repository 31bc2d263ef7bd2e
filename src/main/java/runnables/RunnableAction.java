package runnables;

import kotlin.jvm.functions.Function0;

/** Runs the wrapped view action; kind tells the call sites apart. */
public final class RunnableAction implements Runnable {
    public final Function0 action;
    public final int kind;

    public RunnableAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
