/*
 * Creates a LoggerContext named "default" once, when the class is first loaded, and configures it
 * with Logback's ContextInitializer. A JoranException from configuration is reported and startup
 * goes on. After that, status problems are printed, and the ContextSelectorStaticBinder is
 * initialised with the context and the shared lock. The configured flag turns true only when every
 * step finishes without throwing an Exception.
 */
package app.logging;

import org.slf4j.helpers.Util;

import ch.qos.logback.classic.util.ContextInitializer;
import ch.qos.logback.classic.util.ContextSelectorStaticBinder;

import ch.qos.logback.core.joran.spi.JoranException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ch.qos.logback.core.spi.LogbackLock;

import ch.qos.logback.classic.LoggerContext;

import ch.qos.logback.core.util.StatusPrinter;

import ch.qos.logback.core.BasicStatusManager;

public final class LoggingBootstrap {
    public static LoggingBootstrap instance;
    public boolean configured;
    public static Object lock;
    public final ContextSelectorStaticBinder configurator;
    public LoggerContext context;

    static {
        // instance is assigned first because the rest of the block reads its context, which the
        // constructor has already created.
        LoggingBootstrap.instance = new LoggingBootstrap();
        LoggingBootstrap.lock = new Object();
        LoggingBootstrap bootstrap = LoggingBootstrap.instance;
        Objects.requireNonNull(bootstrap);
        try {
            try {
                new ContextInitializer(bootstrap.context).configure();
            }
            catch(JoranException joranException) {
                Util.report("Failed to auto configure default logger context", joranException);
            }
            // Print problems only when no status listener has been registered.
            BasicStatusManager statusRegistry = bootstrap.context.statusRegistry;
            boolean hasListeners = false;
            if(statusRegistry != null) {
                ArrayList listeners;
                // The listener list is copied while holding the registry's own lock, so the size
                // check reads a consistent snapshot.
                synchronized((LogbackLock)statusRegistry.lock) {
                    listeners = new ArrayList<>((List)statusRegistry.listeners);
                }
                if(listeners.size() != 0) {
                    hasListeners = true;
                }
            }
            if(!hasListeners) {
                StatusPrinter.printProblems(bootstrap.context);
            }
            // The lock handed to the binder is the same object created at the start of this block.
            bootstrap.configurator.init(bootstrap.context, LoggingBootstrap.lock);
            bootstrap.configured = true;
        }
        catch(Exception e) {
            // Any other Exception is only reported and leaves configured false, so loading the
            // class does not fail because of it.
            Util.report("Failed to instantiate [" + LoggerContext.class.getName() + ']', e);
        }
    }

    public LoggingBootstrap() {
        LoggerContext logContext = this.context = new LoggerContext();
        this.configurator = ContextSelectorStaticBinder.instance;
        logContext.setName("default");
    }
}
