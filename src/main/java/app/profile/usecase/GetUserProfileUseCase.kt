/*
 * Loads a user profile and then tries to attach its country from the geo gateway, returning the
 * bare profile if that lookup fails.
 */
package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.GeoApi
import app.domain.UserApi
import ru.cybenia.app.domain.model.UserProfile

class GetUserProfileUseCase(
    private val profileGateway: UserApi,
    private val resourceGateway: GeoApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long?, UserProfile>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(id: Long?): UserProfile {
        // This call sits outside the try, so a failure to load the profile reaches the caller.
        val userProfile = profileGateway.getUserProfile(id)

        // Every Throwable from getCountry is caught, so the profile comes back without a country
        // and no error is raised.
        return try {
            val country = resourceGateway.getCountry(userProfile.countryId)

            return userProfile.copy(country = country)
        } catch (throwable: Throwable) {
            userProfile
        }
    }
}
