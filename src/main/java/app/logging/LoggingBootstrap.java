package app.logging;

import app.task.Reporter;

import binding.AutoConfigurator;
import binding.SelectorBinder;

import ch.qos.logback.core.joran.spi.JoranException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import locking.MonitorLock;

import loggercontext.LogContext;

import printing.StatusDump;

import statuses.StatusRegistry;

/**
 * Process-wide logging setup, done once in the static initializer.
 */
public final class LoggingBootstrap {
    public static LoggingBootstrap instance;
    public boolean configured;
    public static Object lock;
    public final SelectorBinder configurator;
    public LogContext context;

    static {
        LoggingBootstrap.instance = new LoggingBootstrap();
        // The lock must exist before configurator.init receives it below.
        LoggingBootstrap.lock = new Object();
        LoggingBootstrap bootstrap = LoggingBootstrap.instance;
        Objects.requireNonNull(bootstrap);
        try {
            try {
                new AutoConfigurator(bootstrap.context).configure();
            }
            catch(JoranException joranException) {
                // A configuration failure is only reported. Setup then continues with the
                // unconfigured context.
                Reporter.report("Failed to auto configure default logger context", joranException);
            }
            // Print problems only when no status listener has been registered.
            StatusRegistry statusRegistry = bootstrap.context.statusRegistry;
            boolean hasListeners = false;
            if(statusRegistry != null) {
                ArrayList listeners;
                // The listeners are copied under the registry lock, so the count is not read while
                // another thread is registering one.
                synchronized((MonitorLock)statusRegistry.lock) {
                    listeners = new ArrayList<>((List)statusRegistry.listeners);
                }
                if(listeners.size() != 0) {
                    hasListeners = true;
                }
            }
            if(!hasListeners) {
                StatusDump.printProblems(bootstrap.context);
            }
            bootstrap.configurator.init(bootstrap.context, LoggingBootstrap.lock);
            // Reached only when every step above completes. Any Exception leaves configured false
            // and is reported.
            bootstrap.configured = true;
        }
        catch(Exception e) {
            Reporter.report("Failed to instantiate [" + LogContext.class.getName() + ']', e);
        }
    }

    public LoggingBootstrap() {
        LogContext logContext = this.context = new LogContext();
        this.configurator = SelectorBinder.instance;
        logContext.setName("default");
    }
}
