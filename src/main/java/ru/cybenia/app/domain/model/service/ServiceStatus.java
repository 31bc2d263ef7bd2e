/*
 * Gives each service status an integer id, a title string resource and a color resource, and turns
 * a raw id back into a status. The static get forwards to the shared Companion, which walks the
 * cached entries in declaration order and returns the first whose id matches. When no id matches
 * it falls back to UNKNOWN, so a lookup never yields null.
 */
package ru.cybenia.app.domain.model.service;

import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.cybenia.app.R;

public enum ServiceStatus {
    /**
     * NEW passes 0 instead of a color resource, so getColor returns 0 for it.
     */
    NEW(0, R.string.service_status_new, 0),
    RESERVED(1, R.string.service_status_reserved, R.color.service_status_reserved),
    TICKED(2, R.string.service_status_ticked, R.color.service_status_ticked),
    ANNULLED(3, R.string.service_status_annulled, R.color.service_status_annulled),
    CANCEL_REQUEST(4, R.string.service_status_cancel_request, R.color.service_status_cancel_request),
    CANCELLED(5, R.string.service_status_canceled, R.color.service_status_cancel_cancelled),
    WAITING(6, R.string.service_status_waiting, R.color.service_status_cancel_waiting),
    LOCKED(7, R.string.service_status_blocked, R.color.service_status_cancel_locked),
    EXCHANGE(8, R.string.service_status_exchange, R.color.service_status_cancel_exchange),
    VOIDED(9, R.string.service_status_deleted, R.color.service_status_cancel_deleted),
    EXPIRED(10, R.string.service_status_expired, R.color.service_status_cancel_expired),
    /**
     * CANCELLING reuses CANCEL_REQUEST's color and PENDING reuses WAITING's, so color alone cannot
     * tell these pairs apart.
     */
    CANCELLING(11, R.string.service_status_cancelling, R.color.service_status_cancel_request),
    PENDING(12, R.string.service_status_pending, R.color.service_status_cancel_waiting),

    /**
     * UNKNOWN's id -99 lies outside the 0 to 12 range of the other ids, and get(-99) also returns
     * it by direct match.
     */
    UNKNOWN(-99, R.string.value_unknown, R.color.service_status_annulled);

    /**
     * Built once when the enum class loads, and every get call iterates this same list.
     */
    private static final EnumEntries<ServiceStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    public static ServiceStatus get(int code) { return Companion.get(code); }

    public static EnumEntries<ServiceStatus> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ServiceStatus get(int i) {
            Iterator<ServiceStatus> iterator = ServiceStatus.getEntries().iterator();
            ServiceStatus serviceStatus = null;
            while (iterator.hasNext()) {
                ServiceStatus next = iterator.next();
                if (next.getId() == i) {
                    serviceStatus = next;
                    break;
                }
            }
            // For example, get(5) stops at CANCELLED, while get(13) matches nothing and yields
            // UNKNOWN.
            return serviceStatus == null ? ServiceStatus.UNKNOWN : serviceStatus;
        }
    }

    private final int id;
    private final int titleRes;
    private final int color;

    ServiceStatus(int id, int titleRes, int color) {
        this.id = id;
        this.titleRes = titleRes;
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getId() {
        return this.id;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
