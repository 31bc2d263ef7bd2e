/*
 * Serves as a config source whose value is the current entry of the shared SettingsRegistry, and
 * as a time provider giving the wall-clock time in milliseconds.
 */
package app.task;

import app.protobuf.SettingsRegistry;
import app.time.TimeProvider;

public final class SystemClockSource implements ConfigSource, TimeProvider {

    public static final SystemClockSource INSTANCE = new SystemClockSource();
    public static final SystemClockSource clockInstance = new SystemClockSource();

    @Override public Object resolveValue() {
        ConfigKey<Long> key = ConfigKeys.longKey; // ключ
        return SettingsRegistry.instance.current().value();
    }

    /**
     * This is wall-clock time, so it can jump if the system clock is changed.
     */
    public long nowMillis() { return System.currentTimeMillis(); }
}
