package notification

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.core2.UseCaseWithParams
import app.domain.NotificationApi

/** Push: the backend forgets this device's token for the session (pushUnsubscribe). */
class FetchUserUseCase(
    private val notificationGateway: NotificationApi,
    dispatchersProvider: DispatcherProvider
) : UseCase<Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute() = notificationGateway.unsubscribeNotifications()
}

/** Push: the backend sends this session's notifications to the stored token (pushSubscribe). */
class FetchProfileUseCase(
    private val notificationGateway: NotificationApi,
    dispatchersProvider: DispatcherProvider
) : UseCase<Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute() = notificationGateway.subscribeNotifications()
}

/** Push: a new FCM token is stored for the next subscription. */
class SaveTokenUseCase(
    private val notificationGateway: NotificationApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<String, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: String) = notificationGateway.markNotificationRead(params)
}
