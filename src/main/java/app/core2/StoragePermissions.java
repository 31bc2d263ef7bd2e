/*
 * Decides which runtime permissions to request based on the device's Android API level. Each
 * version check is a Kotlin Lazy, so Build.VERSION.SDK_INT is read on first use and the answer is
 * cached for that instance.
 */
package app.core2;

import android.os.Build;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class StoragePermissions {

    /**
     * Yields true when SDK_INT is 33 or higher; it controls which array getStoragePermissions
     * returns.
     */
    public final Lazy android13OrLater = (Lazy) LazyKt.lazy(Android13OrLaterCheck.INSTANCE);
    public String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES"};
    public final Lazy belowAndroid11 = (Lazy) LazyKt.lazy(BelowAndroid11Check.INSTANCE);
    public String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * These arrays are public and not final, so code that reassigns them changes what the getters
     * return.
     */
    public String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /** Writing to shared storage needs the write permission only below Android 11. */
    public final boolean needsWriteStoragePermission() {
        // Same answer as isBelowAndroid11: true only when SDK_INT is below 30.
        return isBelowAndroid11();
    }

    public final String[] mediaPermissions() {
        return mediaPermissions;
    }

    public final boolean isAndroid13OrLater() {
        return ((Boolean) this.android13OrLater.getValue()).booleanValue();
    }

    public final boolean isBelowAndroid11() {
        return ((Boolean) this.belowAndroid11.getValue()).booleanValue();
    }

    public final String[] getStoragePermissions() {
        // On API 33 and above this returns the media-images array, otherwise the external-storage
        // read and write pair; both are returned as the field's array.
        return isAndroid13OrLater() ? this.mediaPermissions : this.storagePermissions;
    }

    public static final class BelowAndroid11Check extends Lambda implements Function0 {
        public static final BelowAndroid11Check INSTANCE = new BelowAndroid11Check();

        public BelowAndroid11Check() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Boxed into a Boolean because Function0.invoke returns Object; isBelowAndroid11
            // unboxes it.
            return Boolean.valueOf(Build.VERSION.SDK_INT < 30);
        }
    }

    public static final class Android13OrLaterCheck extends Lambda implements Function0 {
        public static final Android13OrLaterCheck INSTANCE = new Android13OrLaterCheck();

        public Android13OrLaterCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Boolean.valueOf(Build.VERSION.SDK_INT >= 33);
        }
    }
}
