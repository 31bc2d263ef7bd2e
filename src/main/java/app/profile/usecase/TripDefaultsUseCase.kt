package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.domain.UserApi

/** How many active employees of the signed-in user's company a trip can be booked for. */
class TripDefaultsUseCase(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCase<Int>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(): Int =
        profileGateway.getRelatedProfiles(profileGateway.getUserProfile(null).companyId).size
}
