/*
 * Holds the AppLog logger, created from the AppLogInit lambda.
 */
package app.notification3;

public final class AppLog {
    public static final mu.KLogger log = mu.KotlinLogging.INSTANCE.logger(AppLogInit.instance);
}
