package app.startup;

import androidx.activity.x_2;

import app.startup.b_2;

public final class KoinConfig {
    /**
     * Defaults to true. StartKoinAction passes it as the override flag when loading
     * DefinitionModules.
     */
    public boolean allowOverride = true;
    public final b_2 container = new b_2();

    public final void createEagerInstances() {
        b_2 koinApp = this.container;
        koinApp.c.c("create eager instances ...");
        // Both branches call b.a() exactly once. Only the DEBUG branch also logs the returned r
        // value as milliseconds.
        if (koinApp.c.d(dh.b_2.DEBUG)) {
            double doubleValue = ((Number) x_2.t(new EagerCreateAction(koinApp)).r).doubleValue();
            koinApp.c.a("eager instances created in " + doubleValue + " ms");
        } else {
            koinApp.b.a();
        }
    }
}
