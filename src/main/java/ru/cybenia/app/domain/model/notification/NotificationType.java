/*
 * Maps notification codes and type strings to constants that each carry an Android notification
 * channel id and a string resource for the channel name. Lookups by code or by type string go
 * through the Companion and fall back to SYSTEM. Parcelable support writes only the constant name
 * and restores it with valueOf. The five trip-related constants share the order_channel id, so
 * they all land in one channel.
 */
package ru.cybenia.app.domain.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import ru.cybenia.app.R;

import kotlin.text.StringsKt;

public enum NotificationType implements Parcelable {

    SYSTEM(0, "SYSTEM", "system_channel", R.string.notification_channel_system),
    NEW_MESSAGE(1, "NEW_MESSAGE", "message_channel", R.string.notification_channel_messages),

    CHANGED_STATUS(2, "CHANGED_STATUS", "order_channel", R.string.notification_channel_trips),
    AUTH_REQUEST(3, "AUTH_REQUEST", "order_channel", R.string.notification_channel_trips),
    AUTH_DONE(4, "AUTH_DONE", "order_channel", R.string.notification_channel_trips),
    /**
     * The type string here differs from the constant name, so getByType("UPCOMING_TRAVEL") finds
     * no match and returns SYSTEM. Only "UPCOMING_TRIPS" returns this constant, and in the same
     * way only "TIMELIMIT" returns TIME_LIMIT.
     */
    UPCOMING_TRAVEL(5, "UPCOMING_TRIPS", "order_channel", R.string.notification_channel_trips),
    TIME_LIMIT(6, "TIMELIMIT", "order_channel", R.string.notification_channel_trips);

    private final int code;
    private final String type;
    private final String channelId;
    private final int channelNameRes;

    public static final NotificationType.Companion Companion = new NotificationType.Companion();
    public static final Parcelable.Creator<NotificationType> CREATOR = new NotificationType.Creator();

    NotificationType(final int code, final String type, final String channelId, final int nameRes) {
        this.code = code;
        this.type = type;
        this.channelId = channelId;
        this.channelNameRes = nameRes;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getType() {
        return this.type;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final int getChannelNameRes() {
        return this.channelNameRes;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the constant name, the single string that Creator reads back; the code, type and
     * channel data are recovered from the constant itself.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(this.name());
    }

    public static final class Companion {
        // Unknown or missing codes fall back to SYSTEM.
        public final NotificationType getByCode(final Integer codeValue) {
            NotificationType type = null;

            // A null code skips the scan. Otherwise the Integer is unboxed for each comparison, so
            // getByCode(6) returns TIME_LIMIT and getByCode(9) returns SYSTEM.
            if (codeValue != null) {
                NotificationType[] types = NotificationType.values();
                for (NotificationType value : types) {
                    if (value.getCode() == codeValue) {
                        type = value;
                        break;
                    }
                }

                if (type == null) {
                    type = NotificationType.SYSTEM;
                }

                return type;
            } else {
                return NotificationType.SYSTEM;
            }
        }

        // Unknown, missing or blank types fall back to SYSTEM.
        public final NotificationType getByType(final String typeValue) {
            NotificationType type = null;

            if (typeValue == null || StringsKt.isBlank(typeValue)) {
                type = NotificationType.SYSTEM;
                return type;
            } else {
                // Matching is exact and case-sensitive through Objects.equals, so "system" or
                // "TIME_LIMIT" match nothing and yield SYSTEM, while "TIMELIMIT" yields
                // TIME_LIMIT.
                NotificationType[] types = NotificationType.values();
                for (NotificationType value : types) {
                    if (Objects.equals(value.getType(), typeValue)) {
                        type = value;
                        break;
                    }
                }

                if (type == null) {
                    type = NotificationType.SYSTEM;
                }

                return type;
            }
        }

        private Companion() {
        }

    }

    public static final class Creator implements Parcelable.Creator<NotificationType> {
        public final NotificationType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException if the string is not an exact constant name.
            return NotificationType.valueOf(parcel.readString());
        }

        public final NotificationType[] newArray(int size) {
            return new NotificationType[size];
        }
    }
}
