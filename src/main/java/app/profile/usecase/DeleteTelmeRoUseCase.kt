/*
 * Sends a TelmeRo's fields to saveUserSettings with the last flag set to true;
 * UpdateTelmeRoUseCase makes the same call with false.
 */
package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.TelmeRo

class DeleteTelmeRoUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<TelmeRo, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(telmeRo: TelmeRo) {
        // The airline must be set, since the !! throws a NullPointerException before any gateway
        // call is made.
        profileGateway.saveUserSettings(
            telmeRo.userId, telmeRo.id, telmeRo.airline!!.id, telmeRo.number, telmeRo.isActive, true
        )
    }
}
