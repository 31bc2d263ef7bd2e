package app.log.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for level-filtered loggers: a message reaches write only when its level is at or above
 * minLevel in LogLevel's declaration order. Subclasses supply write to do the output.
 */
public abstract class Logger {
    public LogLevel minLevel;

    public Logger(LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.minLevel = level;
    }

    public final void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        log(LogLevel.DEBUG, str);
    }

    public final void info(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        log(LogLevel.INFO, str);
    }

    public final boolean isEnabledFor(LogLevel lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        // compareTo uses ordinals, so with minLevel INFO both INFO and ERROR pass and DEBUG fails.
        // With minLevel NONE, which is last, only NONE itself passes.
        return this.minLevel.compareTo(lvl) <= 0;
    }

    public final void logLazily(LogLevel lvl, Function0<String> msg) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isEnabledFor(lvl)) {
            log(lvl, msg.invoke());
        }
    }

    public abstract void write(LogLevel logLevel, String str);

    public final void log(LogLevel level, String message) {
        if (this.minLevel.compareTo(level) <= 0) {
            write(level, message);
        }
    }
}
