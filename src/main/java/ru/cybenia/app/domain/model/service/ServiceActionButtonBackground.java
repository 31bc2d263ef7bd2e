/*
 * Chooses a drawable resource for a service action button by action type. TripDetailsScreen is a
 * stateless singleton implementation, reached through INSTANCE.
 */
package ru.cybenia.app.domain.model.service;

import ru.cybenia.app.R;

public interface ServiceActionButtonBackground {

    int getBackgroundDrawable(final ServiceActionType type);

    final class TripDetailsScreen implements ServiceActionButtonBackground {
        public static final TripDetailsScreen INSTANCE = new TripDetailsScreen();

        private TripDetailsScreen() {
        }

        // Primary actions get the gradient background, all others the inactive one.
        public int getBackgroundDrawable(final ServiceActionType type) {
            final int drawable;
            // Switching on a null type throws NullPointerException. Any type not listed, including
            // UNKNOWN, gets the inactive background.
            switch (type) {
                case ISSUE:
                case DOWNLOAD_TICKETS:
                case DOWNLOAD_PROVIDER_TICKETS:
                case PRINT_VOUCHER:
                case DOWNLOAD_VOUCHER:
                case RESTORE:
                    drawable = R.drawable.bg_gradient_corners_8;
                    break;
                default:
                    drawable = R.drawable.bg_inactive_corners_8;
            }

            return drawable;
        }
    }
}
