package app.notification

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.NotificationApi

/** Tells the notifications which support dialog is open (null: none), so new messages of that dialog are not notified. */
class UpdateReadUseCase(
    private val gateway: NotificationApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long?, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long?) = gateway.setLastNotificationId(params)
}
