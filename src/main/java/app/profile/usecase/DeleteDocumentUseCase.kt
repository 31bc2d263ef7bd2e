/*
 * Passes the given id straight to the gateway's deleteUser call, running on the IO dispatcher
 * handed to the base use case.
 */
package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi

class DeleteDocumentUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(id: Long) {
        profileGateway.deleteUser(id)
    }
}
