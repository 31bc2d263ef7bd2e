/*
 * Turns a push notification type and its parameters into a Cicerone navigation Screen. It returns
 * null when the type is null, is not handled, or lacks the identifier it needs. New messages open
 * a trip dialog through TripNavFactory. Status changes, auth requests and time limits open order
 * details keyed by the trip id.
 */
package app.core;

import app.module.TripNavFactory;
import app.navigation4.FragmentScreenKt;
import com.github.terrakok.cicerone.Screen;
import app.ui.orderdetails.OrderDetailsFragment;

import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import ru.cybenia.app.domain.model.notification.NotificationType;
import ru.cybenia.app.domain.model.notification.PushScreenParams;
import ru.cybenia.app.domain.model.support.Dialog;

public final class PushScreenMapper {

    /**
     * params is read without a null check whenever type is one of the four handled values.
     */
    public static final Screen mapPushToScreen(NotificationType type, PushScreenParams params) {
        if (type != null) {
            switch (type) {
                case NEW_MESSAGE: {
                    Number dialogId = params.getDialogId();
                    if (dialogId != null) {
                        long longValue = dialogId.longValue();
                        TripNavFactory tripNavFactory = TripNavFactory.instance;
                        Long tripId = params.getTripId();
                        // A missing trip id becomes 0L; for example, dialogId 42 with no trip id
                        // gives dialogArgs(42, 0, 0, TRIP_DIALOG). Without a dialog id the switch
                        // breaks and null is returned.
                        return tripNavFactory.dialogArgs(longValue, tripId != null ? tripId.longValue() : 0L, 0L, Dialog.DialogType.TRIP_DIALOG);
                    }
                    break;
                }
                case CHANGED_STATUS:
                    // Both the trip id and the service id must be present, though only the trip id
                    // is passed on.
                    if (params.getTripId() != null && params.getServiceId() != null) {
                        Long tripId = params.getTripId();
                        long longValue2 = tripId;
                        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                        // The screen's arguments carry the trip id, boxed as a Long, under the key
                        // order_id.
                        return FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(OrderDetailsFragment.class), new Pair[]{new Pair<>("order_id", Long.valueOf(longValue2))});
                    }
                    break;
                case AUTH_REQUEST:
                    if (params.getTripId() != null) {
                        Long tripId = params.getTripId();
                        long longValue2 = tripId;
                        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                        return FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(OrderDetailsFragment.class), new Pair[]{new Pair<>("order_id", Long.valueOf(longValue2))});
                    }
                    break;
                case TIME_LIMIT:
                    if (params.getTripId() != null) {
                        Long tripId = params.getTripId();
                        long longValue2 = tripId;
                        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                        return FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(OrderDetailsFragment.class), new Pair[]{new Pair<>("order_id", Long.valueOf(longValue2))});
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }
}
