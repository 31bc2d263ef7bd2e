/*
 * Each extension ignores its ResponseMappers receiver and forwards the response unchanged to the
 * function or object that converts it. Its result type is therefore whatever that target returns.
 * The extension properties hand back a mapper itself, which the caller applies later.
 */
package app.data.gateway

import app.mapper.AcceptationRequestsMapper
import app.mapper.CancellationRequestMapper
import app.mapper.CompanyAnalyticsMapper
import app.mapper.CompanyBalanceMapper
import app.mapper.ResponseMappers
import app.mapper.ServiceTypeListMapper
import app.mapper.SupportLinksMapper
import ru.cybenia.app.data.network.model.response.CalendarResponse
import ru.cybenia.app.data.network.model.response.CompanyAnalyticsResponse
import ru.cybenia.app.data.network.model.response.CompanyFinanceResponse
import ru.cybenia.app.data.network.model.response.RequestAcceptationResponse
import ru.cybenia.app.data.network.model.response.RequestCancellationResponse
import ru.cybenia.app.data.network.model.response.RequestTimelimitResponse
import ru.cybenia.app.data.network.model.response.ServiceResponse
import ru.cybenia.app.data.network.model.response.SupportLinksResponse
import ru.cybenia.app.data.network.model.response.TravelPlanResponse

// The names the gateways call on ResponseMappers, pointed at the mappers that do the work.
internal fun ResponseMappers.supportLinksMapper(r: SupportLinksResponse) = SupportLinksMapper(r)
internal fun ResponseMappers.acceptationRequestsMapper(r: RequestAcceptationResponse) = AcceptationRequestsMapper(r)
internal fun ResponseMappers.cancellationRequestsMapper(r: RequestCancellationResponse) = CancellationRequestMapper(r)
internal fun ResponseMappers.travelPlanMapper(r: TravelPlanResponse) = travelPlanListMapper(r)
internal fun ResponseMappers.calendarMapper(r: CalendarResponse) = ResponseMappers.CalendarMapper(r)
internal fun ResponseMappers.timelimitRequestsMapper(r: RequestTimelimitResponse) = timelimitTripRequestListMapper(r)
internal fun ResponseMappers.companyAnalyticMapper(r: CompanyAnalyticsResponse) = CompanyAnalyticsMapper(r)
internal val ResponseMappers.userAnalyticSetMapper get() = userAnalyticPayloadMapper
/**
 * An extension property has no backing field, so getCompanyMapper() is called again on every read.
 */
internal val ResponseMappers.companyMapper get() = getCompanyMapper()
/**
 * Returns the nested CompanyTripExpenseMapper itself, not a mapped result.
 */
internal val ResponseMappers.companyTripExpenseMapper get() = ResponseMappers.CompanyTripExpenseMapper
/**
 * ServiceTypeListMapper() is called afresh on each use, and its result is invoked with the
 * response, so nothing is kept between calls.
 */
internal fun ResponseMappers.serviceTypesMapper(r: ServiceResponse) = ServiceTypeListMapper()(r)
internal fun ResponseMappers.companyBalanceMapper(r: CompanyFinanceResponse) = CompanyBalanceMapper(r)
