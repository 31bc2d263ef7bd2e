/*
 * Declares Retrofit POST endpoints, each written as a Kotlin suspend function. The trailing
 * Continuation is supplied by the coroutine machinery, and the Object return is either the decoded
 * response or the suspension marker. Each request object is sent as the body through the converter
 * configured on the Retrofit instance. Paths are relative, so they resolve against that instance's
 * base URL.
 */
package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.cybenia.app.data.network.model.request.desktop.CalendarEventRequest;
import ru.cybenia.app.data.network.model.request.desktop.FutureTripsRequest;
import ru.cybenia.app.data.network.model.request.desktop.RequestAcceptationRequest;
import ru.cybenia.app.data.network.model.request.desktop.RequestCancellationRequest;
import ru.cybenia.app.data.network.model.request.desktop.RequestTimelimitRequest;
import ru.cybenia.app.data.network.model.request.desktop.TravelPlanRequest;
import ru.cybenia.app.data.network.model.request.settings.SupportLinksRequest;
import ru.cybenia.app.data.network.model.response.CalendarResponse;
import ru.cybenia.app.data.network.model.response.FutureTripsResponse;
import ru.cybenia.app.data.network.model.response.RequestAcceptationResponse;
import ru.cybenia.app.data.network.model.response.RequestCancellationResponse;
import ru.cybenia.app.data.network.model.response.RequestTimelimitResponse;
import ru.cybenia.app.data.network.model.response.SupportLinksResponse;
import ru.cybenia.app.data.network.model.response.TravelPlanResponse;

public interface ReportApi {
    @POST("blanks/json")
    Object fetchCalendar(@Body CalendarEventRequest calendarEventRequest, Continuation<? super CalendarResponse> continuation);

    /**
     * Four methods post to this same path and differ only in their body and response types, so the
     * request class sent is what separates acceptance, future trips, cancellation and time-limit
     * extension.
     */
    @POST("desktop/json")
    Object acceptRequest(@Body RequestAcceptationRequest requestAcceptationRequest, Continuation<? super RequestAcceptationResponse> continuation);

    @POST("settings/json")
    Object fetchSupportLinks(@Body SupportLinksRequest supportLinksRequest, Continuation<? super SupportLinksResponse> continuation);

    @POST("order/json")
    Object fetchTravelPlan(@Body TravelPlanRequest travelPlanRequest, Continuation<? super TravelPlanResponse> continuation);

    @POST("desktop/json")
    Object fetchFutureTrips(@Body FutureTripsRequest futureTripsRequest, Continuation<? super FutureTripsResponse> continuation);

    @POST("desktop/json")
    Object cancelRequest(@Body RequestCancellationRequest requestCancellationRequest, Continuation<? super RequestCancellationResponse> continuation);

    @POST("desktop/json")
    Object extendRequestTimelimit(@Body RequestTimelimitRequest requestTimelimitRequest, Continuation<? super RequestTimelimitResponse> continuation);
}
