package flow;

import app.task.CoroutineLauncher;

public final class ConcurrencyConfig {
    public static final int defaultConcurrency;
    
    static {
        // The property is read into the field.
        defaultConcurrency = CoroutineLauncher.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, 2147483647);
    }
}
