/*
 * Exposes the notification gateway's stream of cancelled notifications as a FlowUseCase. The
 * constructor hands the provider's IO dispatcher to the base class, and createFlow returns the
 * gateway's stream as is.
 */
package app.notification;

import app.core2.DispatcherProvider;
import app.core2.FlowUseCase;

import app.domain.NotificationApi;

import ru.cybenia.app.domain.model.notification.NotificationCancelModel;

import kotlinx.coroutines.flow.Flow;

public final class NotificationCancelFlow extends FlowUseCase<NotificationCancelModel> {

    public final NotificationApi gateway;

    public NotificationCancelFlow(NotificationApi notificationGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        gateway = notificationGateway;
    }

    @Override
    public final Flow<NotificationCancelModel> createFlow() {
        return gateway.observeCancelledNotifications();
    }

}
