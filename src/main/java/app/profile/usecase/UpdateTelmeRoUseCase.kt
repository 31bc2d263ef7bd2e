/*
 * Saves a TelmeRo's fields through saveUserSettings with the last flag false, the only difference
 * from DeleteTelmeRoUseCase.
 */
package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.TelmeRo

class UpdateTelmeRoUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<TelmeRo, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(telmeRo: TelmeRo) {
        // The !! on airline throws when it is null, so the request is never sent.
        profileGateway.saveUserSettings(
            telmeRo.userId, telmeRo.id, telmeRo.airline!!.id, telmeRo.number, telmeRo.isActive, false
        )
    }
}
