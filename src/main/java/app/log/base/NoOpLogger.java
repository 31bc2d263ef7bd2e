/*
 * Logger fixed at LogLevel.NONE, so DEBUG, INFO and ERROR messages are filtered out before write.
 */
package app.log.base;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpLogger extends Logger {
    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    // discards every message
    @Override
    public final void write(LogLevel lvl, String str) {
        Intrinsics.checkNotNullParameter(lvl, "level");
        Intrinsics.checkNotNullParameter(str, "msg");
    }
}
