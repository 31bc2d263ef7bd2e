/*
 * Declares notification access: three Flow streams to observe, and suspending calls to mark a
 * notification read, send one, subscribe and unsubscribe. It also has a plain setter for the last
 * notification id.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import ru.cybenia.app.domain.model.notification.NotificationCancelModel;
import ru.cybenia.app.domain.model.notification.NotificationModel;
import ru.cybenia.app.domain.model.notification.RawNotificationParams;

public interface NotificationApi {
    /**
     * The three observe methods return a Flow directly and take no trailing parameter, unlike the
     * rest.
     */
    Flow<NotificationCancelModel> observeCancelledNotifications();

    Flow<Long> observeNotificationIds();

    Flow<NotificationModel> observeNotification();

    /**
     * notificationId is a String here, while observeNotificationIds emits Long values.
     */
    Object markNotificationRead(String notificationId, Continuation<? super Unit> continuation);

    Object sendNotification(RawNotificationParams rawNotificationParams, Continuation<? super Unit> continuation);

    /**
     * Not suspending and returns nothing; its Long parameter is boxed, so null can be passed.
     */
    void setLastNotificationId(Long notificationId);

    Object subscribeNotifications(Continuation<? super Unit> continuation);

    Object unsubscribeNotifications(Continuation<? super Unit> continuation);
}
