/*
 * Use case that ends a session on the IO dispatcher: it first unsubscribes from notifications
 * through the notification gateway, then clears the auth session.
 */
package app.auth

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.domain.AuthApi
import app.domain.NotificationApi

class LogoutUseCase(
        private val authGateway: AuthApi,
        private val notificationGateway: NotificationApi,
        dispatchersProvider: DispatcherProvider
) : UseCase<Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute() {
        notificationGateway.unsubscribeNotifications()
        authGateway.clearSession()
    }

}
