/*
 * Maps a service status to a fixed hex background color string, independent of the color resource
 * the status itself carries.
 */
package ru.cybenia.app.domain.model.service;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceStatusColorExtensionKt {

    public static final String getBackgroundColor(ServiceStatus status) {
        Intrinsics.checkNotNullParameter(status, "<this>");

        // Every constant except UNKNOWN has a case, so only UNKNOWN reaches the white default. A
        // null status is rejected by the check above with an exception.
        switch (status) {
            case NEW:
            case PENDING:
            case WAITING:
                return "#4285F4";
            case RESERVED:
                return "#FBBC04";
            case TICKED:
                return "#00b300";
            case CANCELLING:
            case CANCEL_REQUEST:
                return "#8394A7";
            case ANNULLED:
            case VOIDED:
                return "#B3C1D1";
            case CANCELLED:
                return "#D80027";
            case EXPIRED:
                return "#9747FF";
            case LOCKED:
                return "#000000";
            case EXCHANGE:
                return "#B7CC37";
            default:
                return "#FFFFFF";
        }

    }
}
