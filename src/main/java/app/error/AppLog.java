/*
 * Holds the one KotlinLogging logger that ErrorReporter and LogSavedCallback write to.
 */
package app.error;

public final class AppLog {
    public static final mu.KLogger log = mu.KotlinLogging.INSTANCE.logger((kotlin.jvm.functions.Function0) UnitSupplier.instance);
}
