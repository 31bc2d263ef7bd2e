/*
 * Exposes the notification gateway's notification stream as a FlowUseCase. The constructor passes
 * the provider's IO dispatcher to the base class, and createFlow returns the gateway's stream
 * unchanged.
 */
package app.notification;

import app.core2.DispatcherProvider;
import app.core2.FlowUseCase;

import app.domain.NotificationApi;

import ru.cybenia.app.domain.model.notification.NotificationModel;

import kotlinx.coroutines.flow.Flow;

public final class NotificationFlow extends FlowUseCase<NotificationModel> {

    public final NotificationApi gateway;

    public NotificationFlow(NotificationApi notificationGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        gateway = notificationGateway;
    }

    @Override
    public final Flow<NotificationModel> createFlow() {
        return gateway.observeNotification();
    }
}
