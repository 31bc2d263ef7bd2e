package app.notification

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.NotificationApi
import ru.cybenia.app.domain.model.notification.RawNotificationParams

/** Hands an incoming push to the notification flow that NotificationService shows. */
class SendNotificationUseCase(
    private val gateway: NotificationApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<RawNotificationParams, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: RawNotificationParams) = gateway.sendNotification(params)
}
