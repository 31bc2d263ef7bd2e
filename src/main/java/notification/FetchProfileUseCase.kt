package notification

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.domain.NotificationApi

/** Subscribes the logged-in user to push notifications. */
class FetchProfileUseCase(
    private val notificationGateway: NotificationApi,
    dispatchersProvider: DispatcherProvider
) : UseCase<Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute() = notificationGateway.subscribeNotifications()
}
