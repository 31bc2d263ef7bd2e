package app.usecase.analytics

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AnalyticsApi
import app.domain.UserApi
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic

/** Which analytics a screen asks for: the trip's (checkout) or the user's (profile). */
enum class AnalyticsScreen(val analyticType: Int) { CHECKOUT(1), PROFILE_EDIT(2) }

/** The company's analytic fields for a screen; with only a user given, that user's company. */
class CompanyAnalyticsUseCase(
    private val analyticsApi: AnalyticsApi,
    private val userApi: UserApi,
    dispatchers: DispatcherProvider
) : UseCaseWithParams<CompanyAnalyticsUseCase.CompanyAnalyticsRequest, List<CompanyAnalytic>>(dispatchers.ioDispatcher()) {
    data class CompanyAnalyticsRequest(val companyId: Long = 0, val screen: AnalyticsScreen, val userId: Long? = null)

    override suspend fun execute(params: CompanyAnalyticsRequest): List<CompanyAnalytic> {
        val companyId = if (params.userId != null) userApi.getUserProfile(params.userId).companyId else params.companyId
        return analyticsApi.getCompanyAnalytics(companyId, params.screen.analyticType)
    }
}
