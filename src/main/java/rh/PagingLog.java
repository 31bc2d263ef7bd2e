/*
 * Holds the PagingLog logger, created from the PagingLogInit lambda.
 */
package rh;

public final class PagingLog {
    public static final mu.KLogger log = mu.KotlinLogging.INSTANCE.logger(PagingLogInit.instance);
}
