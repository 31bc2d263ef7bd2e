/*
 * Sends user and company analytic values to the API and fetches the list of company analytics,
 * with one request per call. Unlike the AlraBex gateway, each request's sessionId is filled from
 * the device id preference. Each reply goes through checkResponse and then processResponse before
 * anything is returned, and only getCompanyAnalytics returns data, mapped from the whole response
 * object.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.AnalyticsApi
import app.mapper.ResponseMappers
import app.network.checkResponse
import app.network.processResponse
import prefs.PrefsWrapper
import ru.cybenia.app.data.network.model.request.analytics.CompanyAnalyticsListRequest
import ru.cybenia.app.data.network.model.request.analytics.CompanyAnalyticsSendRequest
import ru.cybenia.app.data.network.model.request.user.SetAnalyticMassRequest
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection

class AnalyticsGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : AnalyticsApi {

    /**
     * Sends all of the user's analytics in one mass request, each converted by
     * userAnalyticSetMapper.
     */
    override suspend fun updateUserAnalytics(userId: Long, analytics: List<UserProfile.UserAnalytic>) {
        val device = prefsWrapper.deviceIdPreference().get()
        val response = api.setAnalyticMass(
            SetAnalyticMassRequest(
                SetAnalyticMassRequest.Params(
                    sessionId = device,
                    userId = userId,
                    analytics = SetAnalyticMassRequest.Params.Payload(
                        analytics.map(ResponseMappers.userAnalyticSetMapper)
                    )
                )
            )
        )

        response.checkResponse()
        response.processResponse()
    }

    override suspend fun saveCompanyAnalyticSelections(selections: List<CompanyAnalyticSelection>) {
        // An empty selection list makes no network call at all, which also keeps last() below from
        // throwing NoSuchElementException.
        if (selections.isEmpty()) return

        val device = prefsWrapper.deviceIdPreference().get()
        // The top-level orderId comes from the last selection only, while each entry keeps its own
        // tripId; for selections with trips 5, 5 and 7 the request carries orderId 7 and per-entry
        // ids 5, 5, 7. A null analyticValue is sent as an empty string.
        val tripId = selections.last().tripId

        val response = api.sendCompanyAnalytics(
            CompanyAnalyticsSendRequest(
                params = CompanyAnalyticsSendRequest.Params(
                    sessionId = device,
                    orderId = tripId,
                    analytics = CompanyAnalyticsSendRequest.AnalyticsParams(
                        analytic = selections.map { analytic ->
                            CompanyAnalyticsSendRequest.AnalyticParams(
                                analyticId = analytic.analyticId,
                                orderAnalyticValue = analytic.analyticValue.orEmpty(),
                                orderId = analytic.tripId
                            )
                        }
                    )
                )
            )
        )
        response.checkResponse()
        response.processResponse()
    }

    /**
     * The tripId argument is sent as analyticType in the request, not as an order id.
     */
    override suspend fun getCompanyAnalytics(companyId: Long, tripId: Int): List<CompanyAnalytic> {
        val device = prefsWrapper.deviceIdPreference().get()
        val response = api.getCompanyAnalyticsList(
            CompanyAnalyticsListRequest(
                params = CompanyAnalyticsListRequest.Params(
                    sessionId = device,
                    companyId = companyId,
                    analyticType = tripId
                )
            )
        )
        response.checkResponse()
        response.processResponse()
        return ResponseMappers.companyAnalyticMapper(response)
    }
}
