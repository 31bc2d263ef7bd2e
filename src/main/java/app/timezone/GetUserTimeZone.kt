/*
 * Loads a user profile by id, tries to fill in its country, and returns the profile's time zone,
 * which may be null. The default dispatcher is handed to the base use case.
 */
package app.timezone

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.GeoApi
import app.domain.UserApi

class GetUserTimeZone(
  private val profileGateway: UserApi,
  private val resourceGateway: GeoApi,
  dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long?, String?>(dispatchersProvider.defaultDispatcher()) {

  override suspend fun execute(id: Long?): String? =
    profileGateway.getUserProfile(id)
      .let { profile ->
        // If the country lookup fails, the profile is used without it
        try {
          // copy changes only country, so the returned time zone comes from the profile whether or
          // not this lookup succeeds.
          profile.copy(country = resourceGateway.getCountry(profile.countryId))
        } catch (e: Throwable) {
          profile
        }
      }
      .timeZone
}
