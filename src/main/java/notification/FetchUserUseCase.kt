package notification

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.domain.NotificationApi

/** Drops the push subscription of the previous session (called right after log-in). */
class FetchUserUseCase(
    private val notificationGateway: NotificationApi,
    dispatchersProvider: DispatcherProvider
) : UseCase<Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute() = notificationGateway.unsubscribeNotifications()
}
