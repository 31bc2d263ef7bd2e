package app.notification

import app.core2.DispatcherProvider
import app.core2.FlowUseCase
import app.core2.UseCase
import app.core2.UseCaseWithParams
import app.domain.NotificationApi
import kotlinx.coroutines.flow.Flow
import ru.cybenia.app.domain.model.notification.RawNotificationParams

/** Stores the device's push token for the next subscription. */
class NotificationUnreadFlow(private val gateway: NotificationApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<String, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: String) = gateway.markNotificationRead(params)
}

/** Hands an incoming push to the gateway, which publishes it or holds it back for the open dialog. */
class NotificationSoundFlow(private val gateway: NotificationApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<RawNotificationParams, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: RawNotificationParams) = gateway.sendNotification(params)
}

/** Sets the dialog that is open on screen (null: none), whose new messages are not shown as pushes. */
class NotificationSettingFlow(private val gateway: NotificationApi, dispatchersProvider: DispatcherProvider) :
    UseCaseWithParams<Long?, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long?) = gateway.setLastNotificationId(params)
}

/** Subscribes this device's push token for the session. */
class NotificationStatusFlow(private val gateway: NotificationApi, dispatchersProvider: DispatcherProvider) :
    UseCase<Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute() = gateway.subscribeNotifications()
}

/** Unsubscribes this device's push token. */
class NotificationBadgeFlow(private val gateway: NotificationApi, dispatchersProvider: DispatcherProvider) :
    UseCase<Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute() = gateway.unsubscribeNotifications()
}

/** The dialog ids of new messages held back while their dialog is open. */
class NotificationCountFlow(private val gateway: NotificationApi, dispatchersProvider: DispatcherProvider) :
    FlowUseCase<Long>(dispatchersProvider.ioDispatcher()) {
    override fun createFlow(): Flow<Long> = gateway.observeNotificationIds()
}
