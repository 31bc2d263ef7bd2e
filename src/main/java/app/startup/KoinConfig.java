/*
 * Owns one KoinApplication and an override switch that starts as true. createEagerInstances logs a
 * start message, then calls container.b.a() directly, or, when c.d returns true for DEBUG, passes
 * EagerCreateAction to x_2.t and logs the number in the result's r field with an "ms" suffix.
 */
package app.startup;

import androidx.activity.x_2;

import org.koin.core.KoinApplication;

public final class KoinConfig {
    public boolean allowOverride = true;
    public final KoinApplication container = new KoinApplication();

    public final void createEagerInstances() {
        KoinApplication koinApp = this.container;
        koinApp.c.c("create eager instances ...");
        if (koinApp.c.d(dh.b_2.DEBUG)) {
            double doubleValue = ((Number) x_2.t(new EagerCreateAction(koinApp)).r).doubleValue();
            koinApp.c.a("eager instances created in " + doubleValue + " ms");
        } else {
            koinApp.b.a();
        }
    }
}
