/*
 * Use case that runs on the IO dispatcher given to its base class and sends the login params to
 * the auth gateway.
 */
package app.auth

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AuthApi
import ru.cybenia.app.domain.model.params.LoginParams

class LoginUseCase(
        private val authGateway: AuthApi,
        dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<LoginParams, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: LoginParams) {
        // Forwards login, password and user agent unchanged.
        authGateway.signUp(params.login, params.password, params.userAgent)
    }

}
