/*
 * Sends a user's analytics entries to the analytics gateway as a use case whose work runs on the
 * provider's IO dispatcher.
 */
package app.usecase.analytics

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AnalyticsApi
import ru.cybenia.app.domain.model.UserProfile

class SetUserSystemAnalyticsUseCase(
    private val analyticsGateway: AnalyticsApi,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<SetUserSystemAnalyticsUseCase.Params, Unit>(dispatchersProvider.ioDispatcher()) {
    /**
     * Bundles the user id with the analytics entries to store for that user.
     */
    data class Params(
        val userId: Long,
        val userAnalytics: List<UserProfile.UserAnalytic>,
    )

    override suspend fun execute(params: Params) {
        analyticsGateway.updateUserAnalytics(
            params.userId,
            params.userAnalytics
        )
    }
}
