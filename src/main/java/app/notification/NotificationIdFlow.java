/*
 * Turns the gateway's stream of notification ids into a FlowUseCase that is built with the
 * provider's IO dispatcher.
 */
package app.notification;

import app.core2.DispatcherProvider;
import app.core2.FlowUseCase;

import app.domain.NotificationApi;

import kotlinx.coroutines.flow.Flow;

public final class NotificationIdFlow extends FlowUseCase<Long> {

    public final NotificationApi gateway;

    public NotificationIdFlow(NotificationApi notificationGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        gateway = notificationGateway;
    }

    /**
     * Returns the inherited observe() stream, whose items are typed as Either of a Throwable or an
     * id.
     */
    public final Flow<either.Either<Throwable, Long>> observeIds() {
        return observe();
    }

    @Override
    public final Flow<Long> createFlow() {
        return gateway.observeNotificationIds();
    }

}
