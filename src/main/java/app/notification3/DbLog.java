/*
 * Holds the DbLog logger, created from the DbLogInit lambda.
 */
package app.notification3;

public final class DbLog {
    public static final mu.KLogger log = mu.KotlinLogging.INSTANCE.logger(DbLogInit.instance);
}
