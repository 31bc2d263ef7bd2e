/*
 * Holds one result of an update check (an availability code, download byte counts, four
 * PendingIntents and a map of install states) and picks which intent to launch for given options.
 * The intents form two pairs, immediate and flexible, each with a primary and a fallback.
 * updateFlowStarted is the only mutable field; AppUpdateManagerImpl sets it on first launch and
 * refuses any instance where it is already true.
 */
package app.update;

import android.app.PendingIntent;

import java.util.Map;

public final class AppUpdateInfo {

    public final int updateAvailability;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final PendingIntent immediateIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateFallbackIntent;
    public final PendingIntent flexibleFallbackIntent;
    public final Map installStates;

    public boolean updateFlowStarted = false;

    public AppUpdateInfo(int updateAvailability, long bytesDownloaded, long totalBytesToDownload, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateFallbackIntent, PendingIntent flexibleFallbackIntent, Map installStates) {
        this.updateAvailability = updateAvailability;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
        this.installStates = installStates;
    }

    /**
     * The options must be an AppUpdateOptionsValue, or the cast throws ClassCastException. Type 0
     * reads the flexible pair, type 1 the immediate pair, and any other type gives null. The
     * primary intent wins when it is non-null. Otherwise the fallback is returned only if
     * allowAssetPackDeletion is true and bytesDownloaded does not exceed totalBytesToDownload. For
     * example, type 1 with a null immediateIntent and allowAssetPackDeletion false returns null.
     */
    public final PendingIntent pendingIntentFor(AppUpdateOptions appUpdateOptions) {
        boolean fallbackAllowed = true;
        if (((AppUpdateOptionsValue) appUpdateOptions).appUpdateType != 0) {
            if (((AppUpdateOptionsValue) appUpdateOptions).appUpdateType != 1) {
                return null;
            }
            if (this.immediateIntent != null) {
                return this.immediateIntent;
            }
            if (!((AppUpdateOptionsValue) appUpdateOptions).allowAssetPackDeletion || this.bytesDownloaded > this.totalBytesToDownload) {
                fallbackAllowed = false;
            }
            if (!fallbackAllowed) {
                return null;
            }
            return this.immediateFallbackIntent;
        }
        if (this.flexibleIntent != null) {
            return this.flexibleIntent;
        }
        if (!((AppUpdateOptionsValue) appUpdateOptions).allowAssetPackDeletion || this.bytesDownloaded > this.totalBytesToDownload) {
            fallbackAllowed = false;
        }
        if (!fallbackAllowed) {
            return null;
        }
        return this.flexibleFallbackIntent;
    }

}
