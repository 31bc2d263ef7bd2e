/*
 * Forwards a DismissableHost's id, type and enabled values to the gateway's notification setting,
 * running on the IO dispatcher.
 */
package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi

class SetUserNotificationUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<DismissableHost, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: DismissableHost) {
        profileGateway.setNotificationSetting(params.id, params.type, params.enabled)
    }
}
