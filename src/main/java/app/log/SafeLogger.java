/*
 * Wraps an SLF4J Logger and adds the lazy-message calls of LazyLogger. errorLazy, warnLazy and
 * infoLazy first ask the delegate whether the level is enabled, then build the message from the
 * supplier and route it through error, warn or info, which forward to the delegate. A supplier
 * that throws yields a fallback message naming the exception, unless the
 * kotlin-logging.throwOnMessageError system property is set.
 */
package app.log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lazylogging.LazyLogger;
import org.slf4j.Logger;

public final class SafeLogger implements LazyLogger, Logger {
    public final Logger delegate;

    public SafeLogger(Logger delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isErrorEnabled() {
        return this.delegate.isErrorEnabled();
    }

    @Override
    public final void errorLazy(Throwable th, Function0<? extends Object> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Checking first means the supplier is never invoked when the level is off, so costly
        // message building is skipped.
        if (isErrorEnabled()) {
            String message;
            try {
                // String.valueOf turns a null supplier result into the text null instead of
                // failing.
                message = String.valueOf(msg.invoke());
            } catch (Exception e) {
                // rethrow only when kotlin-logging is configured to do so
                if (System.getProperties().containsKey("kotlin-logging.throwOnMessageError")) {
                    throw e;
                }
                message = "Log message invocation failed: " + e;
            }
            error(message, th);
        }
    }

    @Override
    public final boolean isWarnEnabled() {
        return this.delegate.isWarnEnabled();
    }

    @Override
    public final void warnLazy(Throwable th, Function0<? extends Object> msg) {
        if (isWarnEnabled()) {
            String message;
            try {
                message = String.valueOf(msg.invoke());
            } catch (Exception e) {
                if (System.getProperties().containsKey("kotlin-logging.throwOnMessageError")) {
                    throw e;
                }
                message = "Log message invocation failed: " + e;
            }
            warn(message, th);
        }
    }

    @Override
    public final void warn(String str, Throwable th) {
        this.delegate.warn(str, th);
    }

    @Override
    public final boolean isInfoEnabled() {
        return this.delegate.isInfoEnabled();
    }

    @Override
    public final void infoLazy(Function0<? extends Object> msg) {
        if (isInfoEnabled()) {
            String message;
            try {
                message = String.valueOf(msg.invoke());
            } catch (Exception e) {
                if (System.getProperties().containsKey("kotlin-logging.throwOnMessageError")) {
                    throw e;
                }
                message = "Log message invocation failed: " + e;
            }
            // infoLazy carries no Throwable, so the message goes through the one-argument info.
            info(message);
        }
    }

    @Override
    public final void info(String str) {
        this.delegate.info(str);
    }

    @Override
    public final void error(String str, Throwable th) {
        this.delegate.error(str, th);
    }
}
