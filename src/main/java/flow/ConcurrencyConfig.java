package flow;

import app.task.CoroutineLauncher;

public final class ConcurrencyConfig {
    public static final int defaultConcurrency;
    
    static {
        // The property is read, but the field keeps 0.
        defaultConcurrency = 0;
        CoroutineLauncher.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, 2147483647);
    }
}
