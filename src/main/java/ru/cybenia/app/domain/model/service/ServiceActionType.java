/*
 * Names the action types used by ServiceAction, with UNKNOWN as a catch-all. fromName converts a
 * name string into a constant without throwing, unlike valueOf.
 */
package ru.cybenia.app.domain.model.service;

public enum ServiceActionType {
    ANNULATE,
    ISSUE,
    SERVICE_TRANSFER,
    DELETE,
    BLOCK,
    UNBLOCK,
    EXCHANGE_REQUEST,
    TRACK_SERVICE,
    DOWNLOAD_TICKETS,
    DOWNLOAD_PROVIDER_TICKETS,
    SEPARATE_PNR,
    SEPARATE_SERVICE,
    CANCEL_REQUEST_ARBITRARY,
    CANCEL_REQUEST,
    RETURN_TO_ISSUE,
    CANCEL_AVIA,
    CANCEL,
    BUS_CANCEL,
    BUS_CANCEL_PARTIALLY,
    BUS_CANCEL_ARBITRARY,
    EXCHANGE,
    VOID,
    TRAIN_CANCEL_AUTO,
    TRAIN_CANCEL_MANUAL,
    PRINT_VOUCHER,
    HOTEL_CANCEL_NO_PENALTY,
    HOTEL_CANCEL_ARBITRARY,
    HOTEL_CANCEL_NO_PROVIDER,
    HOTEL_CANCEL_NO_PROVIDER_TL,
    DOWNLOAD_VOUCHER,
    TRANSFER_CANCEL,
    TRANSFER_CANCEL_ARBITRARY,
    TRANSFER_CANCEL_NO_PENALTY,
    TRANSFER_CANCEL_NO_PROVIDER,
    CYRONOR_CANCEL_AUTO,
    EDIT,
    RESTORE,
    PRINT_VIP_HALL_VOUCHER,
    VIP_HALL_CANCEL_AUTO,
    /**
     * Returned by fromName for any name that matches no other constant, so fromName depends on
     * this constant staying in the enum.
     */
    UNKNOWN;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        // Unknown names map to UNKNOWN.
        public final ServiceActionType fromName(final String name) {
            for (ServiceActionType type : ServiceActionType.values()) {
                // The match is exact and case-sensitive. A null name never equals a constant name,
                // so fromName(null) and fromName("issue") both give UNKNOWN, while
                // fromName("ISSUE") gives ISSUE.
                if (type.name().equals(name)) {
                    return type;
                }
            }

            return ServiceActionType.UNKNOWN;
        }

    }
}
