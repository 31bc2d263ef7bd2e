/*
 * Implements DesktopApi by forwarding each call to ReportApi and turning the reply into domain
 * models. Every method except getSupportLinks reads the current session value from
 * prefsWrapper.sessionPreference() and puts it into the request params, so those calls rely on
 * that preference being set beforehand. Each reply passes through checkResponse, all but the
 * support-links reply also through checkSuccess, and only after those checks return is it handed
 * to a ResponseMappers function.
 */
package app.data.gateway

import app.domain.DesktopApi
import app.mapper.ResponseMappers
import app.api.ReportApi
import prefs.PrefsWrapper
import ru.cybenia.app.data.network.model.request.desktop.CalendarEventRequest
import ru.cybenia.app.data.network.model.request.desktop.FutureTripsRequest
import ru.cybenia.app.data.network.model.request.desktop.RequestAcceptationRequest
import ru.cybenia.app.data.network.model.request.desktop.RequestCancellationRequest
import ru.cybenia.app.data.network.model.request.desktop.RequestTimelimitRequest
import ru.cybenia.app.data.network.model.request.desktop.TravelPlanRequest
import ru.cybenia.app.data.network.model.request.settings.SupportLinksRequest
import ru.cybenia.app.data.network.model.response.FutureTripsResponse
import ru.cybenia.app.domain.model.desktop.Calendar
import ru.cybenia.app.domain.model.desktop.CancellationTripRequest
import ru.cybenia.app.domain.model.desktop.IxteToContainer
import ru.cybenia.app.domain.model.desktop.SupportLinks
import ru.cybenia.app.domain.model.desktop.TimelimitTripRequest
import ru.cybenia.app.domain.model.desktop.TravelPlan
import ru.cybenia.app.domain.model.desktop.AcceptationTripRequest
import app.network.checkResponse
import util.checkSuccess

class DesktopGatewayImpl(
  private val api: ReportApi,
  private val prefsWrapper: PrefsWrapper,
) : DesktopApi {
  /**
   * Needs no session: the request carries only default Params, and the reply goes through
   * checkResponse alone before mapping.
   */
  override suspend fun getSupportLinks(): SupportLinks {
    val response = api.fetchSupportLinks(SupportLinksRequest(SupportLinksRequest.Params()))
    checkResponse(response)
    return ResponseMappers.supportLinksMapper(response)
  }

  override suspend fun getDesktopSummary(): List<AcceptationTripRequest> {
    // The session value is read on every call rather than kept in a field, so a changed preference
    // applies to the next request.
    val personId: String = prefsWrapper.sessionPreference().get()
    // The second parameter keeps its default value
    val response = api.acceptRequest(RequestAcceptationRequest(
      RequestAcceptationRequest.Params(
      sessionId = personId,
      companyIds = null,
    )))
    checkResponse(response)
    checkSuccess(response)
    return ResponseMappers.acceptationRequestsMapper(response)
  }

  override suspend fun getCancellationTripRequests(): List<CancellationTripRequest> {
    val response = api.cancelRequest(RequestCancellationRequest(
      RequestCancellationRequest.Params(prefsWrapper.sessionPreference().get())))
    checkResponse(response)
    checkSuccess(response)
    return ResponseMappers.cancellationRequestsMapper(response)
  }

  /**
   * isManager is sent as the showReservations flag alongside the given orderId, so one method
   * serves both roles.
   */
  override suspend fun getTravelPlans(id: Long, isManager: Boolean): List<TravelPlan> {
    val response = api.fetchTravelPlan(TravelPlanRequest(
      TravelPlanRequest.Params(
      sessionId = prefsWrapper.sessionPreference().get(),
      orderId = id,
      showReservations = isManager
    )))
    checkResponse(response)
    checkSuccess(response)
    return ResponseMappers.travelPlanMapper(response)
  }

  override suspend fun getDesktopConfig(): IxteToContainer {
    val response = api.fetchFutureTrips(FutureTripsRequest(
        FutureTripsRequest.Params(
            prefsWrapper.sessionPreference().get()
        )))
    checkResponse(response)
    checkSuccess(response)
    // The cast and the non-null assertion assume the checks above accepted a FutureTripsResponse
    // carrying a result; a null result throws NullPointerException here.
    val result = (response as FutureTripsResponse).result!!
    // Any of the three trip lists may be null and is then treated as empty, so a reply with two
    // myTrips entries and no managerTrips yields a container whose first list has two items and
    // whose second is empty.
    return IxteToContainer(
        (result.myTrips ?: emptyList()).map(ResponseMappers.ixteToMapper),
        (result.managerTrips ?: emptyList()).map(ResponseMappers.ixteToMapper),
        (result.responsibleTrips ?: emptyList()).map(ResponseMappers.ixteToMapper)
    )
  }

  override suspend fun getCalendar(from: Long, to: Long): Calendar {
    val response = api.fetchCalendar(CalendarEventRequest(
        CalendarEventRequest.Params(
            sessionId = prefsWrapper.sessionPreference().get(),
            orderId = from,
            userId = to)))
    checkResponse(response)
    checkSuccess(response)
    return ResponseMappers.calendarMapper(response)
  }

  /**
   * Uses the same session-only request shape as the cancellation call, with the reply mapped into
   * TimelimitTripRequest models.
   */
  override suspend fun getTimelimitTripRequests(): List<TimelimitTripRequest> {
    val response = api.extendRequestTimelimit(RequestTimelimitRequest(
      RequestTimelimitRequest.Params(
        prefsWrapper.sessionPreference().get())))
    checkResponse(response)
    checkSuccess(response)
    return ResponseMappers.timelimitRequestsMapper(response)
  }
}
