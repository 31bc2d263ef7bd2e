/*
 * Maps the approval codes 0 to 5 to approval statuses, with APPROVE_STATUS_UNKNOWN coded -1. The
 * Companion lookup never returns null.
 */
package ru.cybenia.app.domain.model.service;

public enum ServiceApprovalStatus {

    APPROVE_STATUS_NOT_STARTED(0),
    APPROVE_STATUS_IN_PROGRESS(1),
    APPROVE_STATUS_ACCEPT(2),
    APPROVE_STATUS_REJECT(3),
    APPROVE_STATUS_TIME_LIMIT(4),
    APPROVE_STATUS_NEEDED(5),
    APPROVE_STATUS_UNKNOWN(-1);

    private final int code;

    public static final Companion Companion = new Companion();

    ServiceApprovalStatus(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        public final ServiceApprovalStatus get(final Integer code) {
            ServiceApprovalStatus status = null;

            ServiceApprovalStatus[] statuses = ServiceApprovalStatus.values();
            for (ServiceApprovalStatus value : statuses) {
                // A null code skips every match, and an unmatched one such as 9 also leaves status
                // null; both end as APPROVE_STATUS_UNKNOWN. An explicit -1 reaches the same
                // constant by a direct match.
                if (code != null && value.getCode() == code) {
                    status = value;
                    break;
                }
            }

            if (status == null) {
                return ServiceApprovalStatus.APPROVE_STATUS_UNKNOWN;
            } else {
                return status;
            }

        }


        private Companion() {
        }

    }
}
