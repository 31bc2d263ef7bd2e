package app.notification;

import app.core2.DispatcherProvider;
import app.core2.FlowUseCase;

import app.domain.NotificationApi;

import ru.cybenia.app.domain.model.notification.NotificationCancelModel;

import flow.g_2;

public final class NotificationCancelFlow extends FlowUseCase<NotificationCancelModel> {

    public final NotificationApi gateway;

    public NotificationCancelFlow(NotificationApi notificationGateway, DispatcherProvider dispatchersProvider) {
        // Hands the IO dispatcher from the provider to the base use case for this flow.
        super(dispatchersProvider.io());
        gateway = notificationGateway;
    }

    @Override
    public final g_2<NotificationCancelModel> createFlow() {
        // Returns the gateway's cancelled-notification flow without changing it.
        return gateway.observeCancelledNotifications();
    }

}
