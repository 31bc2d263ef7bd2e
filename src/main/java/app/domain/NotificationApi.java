package app.domain;

import ru.cybenia.app.domain.model.notification.NotificationCancelModel;
import ru.cybenia.app.domain.model.notification.NotificationModel;
import ru.cybenia.app.domain.model.notification.RawNotificationParams;

public interface NotificationApi {
    /**
     * The three observe methods return xf.g_2 directly and take no trailing parameter, unlike the
     * rest.
     */
    xf.g_2<NotificationCancelModel> observeCancelledNotifications();

    xf.g_2<Long> observeNotificationIds();

    xf.g_2<NotificationModel> observeNotification();

    /**
     * The notification id is a String here, while observeNotificationIds yields Long values.
     */
    Object markNotificationRead(String notificationId, sc.d_2<? super oc.o_2> continuation);

    Object sendNotification(RawNotificationParams rawNotificationParams, sc.d_2<? super oc.o_2> continuation);

    /**
     * A boxed Long, so the signature admits null.
     */
    void setLastNotificationId(Long notificationId);

    Object subscribeNotifications(sc.d_2<? super oc.o_2> continuation);

    Object unsubscribeNotifications(sc.d_2<? super oc.o_2> continuation);
}
