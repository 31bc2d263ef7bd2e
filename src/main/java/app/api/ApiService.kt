/*
 * Declares the app's HTTP contract as a Retrofit interface, in which each call is a suspend
 * function that POSTs one request object as the JSON body and decodes the reply into a response
 * model. Endpoints are grouped by one path per domain, such as user, order, train, bus, avia,
 * hotelmulti, rent, approval, blanks and messages. Many methods share one path, so the URL alone
 * never identifies the operation, and whatever tells the server what to do must travel inside the
 * request body. Response types are also shared, for example GenericRpcResponse across many
 * state-changing calls and GetRemotePdfFileResponse across every blanks call. Because the methods
 * suspend, they must be called from a coroutine, and a non-2xx status or a transport failure
 * surfaces as a thrown exception rather than a returned value.
 */
package app.api;

import ru.cybenia.app.data.network.model.request.cyronor.CyroNorBookingRequest;
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorCancelOrderRequest;
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorFareDetailsRequest;
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorFaresRequest;
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorFormOrderRequest;
import ru.cybenia.app.data.network.model.request.analytics.CompanyAnalyticsListRequest;
import ru.cybenia.app.data.network.model.request.analytics.CompanyAnalyticsSendRequest;
import ru.cybenia.app.data.network.model.request.arbitrary.ArbitraryCancelRequest;
import ru.cybenia.app.data.network.model.request.auth.LoginRequest;
import ru.cybenia.app.data.network.model.request.auth.ResetPasswordRequest;
import ru.cybenia.app.data.network.model.request.avia.AviaBookingRequest;
import ru.cybenia.app.data.network.model.request.avia.AviaFaresRequest;
import ru.cybenia.app.data.network.model.request.avia.GarvaLinTrackRequest;
import ru.cybenia.app.data.network.model.request.avia.AviaTicketCancelRequest;
import ru.cybenia.app.data.network.model.request.avia.AviaTicketPurchaseRequest;
import ru.cybenia.app.data.network.model.request.avia.AviaTrackRequest;
import ru.cybenia.app.data.network.model.request.avia.AviaVariantsRequest;
import ru.cybenia.app.data.network.model.request.avia.DuplicateServiceRequest;
import ru.cybenia.app.data.network.model.request.bus.BusBookingRequest;
import ru.cybenia.app.data.network.model.request.bus.BusCancelAmountRequest;
import ru.cybenia.app.data.network.model.request.bus.BusPlacesRequest;
import ru.cybenia.app.data.network.model.request.bus.BusServiceAnnulRequest;
import ru.cybenia.app.data.network.model.request.bus.BusServiceCancelRequest;
import ru.cybenia.app.data.network.model.request.bus.BusServicePurchaseRequest;
import ru.cybenia.app.data.network.model.request.bus.BusVariantRequest;
import ru.cybenia.app.data.network.model.request.card.TelmeRoListRequest;
import ru.cybenia.app.data.network.model.request.card.UpdateTelmeRoRequest;
import ru.cybenia.app.data.network.model.request.company.GetCompanyBalanceRequest;
import ru.cybenia.app.data.network.model.request.company.GetCompanyDetailsRequest;
import ru.cybenia.app.data.network.model.request.company.GetCompanyListRequest;
import ru.cybenia.app.data.network.model.request.company.GetCompanyTripExpenseRequest;
import ru.cybenia.app.data.network.model.request.company.ServiceRequest;
import ru.cybenia.app.data.network.model.request.currency.AllowedCurrencyRequest;
import ru.cybenia.app.data.network.model.request.currency.CurrencyRequest;
import ru.cybenia.app.data.network.model.request.currency.SetCurrencyRequest;
import ru.cybenia.app.data.network.model.request.dialog.DialogListRequest;
import ru.cybenia.app.data.network.model.request.dialog.DialogMessagesRequest;
import ru.cybenia.app.data.network.model.request.dialog.DialogRequest;
import ru.cybenia.app.data.network.model.request.dialog.FileRequest;
import ru.cybenia.app.data.network.model.request.dialog.HasWaitingMessagesRequest;
import ru.cybenia.app.data.network.model.request.dialog.SendDialogMessageRequest;
import ru.cybenia.app.data.network.model.request.dialog.WaitingMessagesRequest;
import ru.cybenia.app.data.network.model.request.document.DeleteDocumentRequest;
import ru.cybenia.app.data.network.model.request.document.DocumentListByUserIdsAndServiceTypeRequest;
import ru.cybenia.app.data.network.model.request.document.DocumentListRequest;
import ru.cybenia.app.data.network.model.request.document.DocumentMassListRequest;
import ru.cybenia.app.data.network.model.request.document.UpdateDocumentRequest;
import ru.cybenia.app.data.network.model.request.hotel.HotelBookingCancelRequest;
import ru.cybenia.app.data.network.model.request.hotel.HotelBookingPurchaseRequest;
import ru.cybenia.app.data.network.model.request.hotel.HotelDetailsRequest;
import ru.cybenia.app.data.network.model.request.hotel.HotelRoomBookingRequest;
import ru.cybenia.app.data.network.model.request.hotel.HotelSearchResultsRequest;
import ru.cybenia.app.data.network.model.request.hotel.HotelStartSearchRequest;
import ru.cybenia.app.data.network.model.request.info.AirlineListRequest;
import ru.cybenia.app.data.network.model.request.info.AirportListLiteRequest;
import ru.cybenia.app.data.network.model.request.info.AirportListRequest;
import ru.cybenia.app.data.network.model.request.info.BusCityRequest;
import ru.cybenia.app.data.network.model.request.info.CountryInfoRequest;
import ru.cybenia.app.data.network.model.request.info.CountryListRequest;
import ru.cybenia.app.data.network.model.request.info.HotelCityListRequest;
import ru.cybenia.app.data.network.model.request.info.RailwayStationListRequest;
import ru.cybenia.app.data.network.model.request.info.SearchAlraBexTerminalsRequest;
import ru.cybenia.app.data.network.model.request.info.UserSearchesRequest;
import ru.cybenia.app.data.network.model.request.order.AnnulTicketRequest;
import ru.cybenia.app.data.network.model.request.order.DeleteOrderTalleTraRequest;
import ru.cybenia.app.data.network.model.request.order.DeleteTaxiVoucherRequest;
import ru.cybenia.app.data.network.model.request.order.DeleteTripExpenseFileRequest;
import ru.cybenia.app.data.network.model.request.order.DeleteTripFileRequest;
import ru.cybenia.app.data.network.model.request.order.GetBlankRequest;
import ru.cybenia.app.data.network.model.request.order.GetFileImagePreviewRequest;
import ru.cybenia.app.data.network.model.request.order.GetOrderPossibleExpenseRequest;
import ru.cybenia.app.data.network.model.request.order.GetOrderTalleTraRequest;
import ru.cybenia.app.data.network.model.request.order.GetOrdersRequest;
import ru.cybenia.app.data.network.model.request.order.GetReservationRequest;
import ru.cybenia.app.data.network.model.request.order.GetTicketsZipRequest;
import ru.cybenia.app.data.network.model.request.order.GetTravelPlanPdfRequest;
import ru.cybenia.app.data.network.model.request.order.GetTripExpenseFileRequest;
import ru.cybenia.app.data.network.model.request.order.PrintTalleTraPdfRequest;
import ru.cybenia.app.data.network.model.request.order.RestoreRequest;
import ru.cybenia.app.data.network.model.request.order.SetOrderPassengerActivityRequest;
import ru.cybenia.app.data.network.model.request.order.SetOrderPassengerReadyToSendRequest;
import ru.cybenia.app.data.network.model.request.order.SetOrderTalleTraRequest;
import ru.cybenia.app.data.network.model.request.order.SetTaxiVoucherRequest;
import ru.cybenia.app.data.network.model.request.order.SetTripFileRequest;
import ru.cybenia.app.data.network.model.request.order.SetTripPassengersRequest;
import ru.cybenia.app.data.network.model.request.order.TripDetailsRequest;
import ru.cybenia.app.data.network.model.request.order.TripUpdateEmployeeRequest;
import ru.cybenia.app.data.network.model.request.order.UpdateTripRequest;
import ru.cybenia.app.data.network.model.request.order.UploadTalleTraFileRequest;
import ru.cybenia.app.data.network.model.request.settings.SetLanguageRequest;
import ru.cybenia.app.data.network.model.request.train.TrainBookingRequest;
import ru.cybenia.app.data.network.model.request.train.TrainPlacesRequest;
import ru.cybenia.app.data.network.model.request.train.TrainTicketCancelRequest;
import ru.cybenia.app.data.network.model.request.train.TrainTicketPurchaseRequest;
import ru.cybenia.app.data.network.model.request.train.TrainVariantsRequest;
import ru.cybenia.app.data.network.model.request.transfer.TransferBookingRequest;
import ru.cybenia.app.data.network.model.request.transfer.TransferSearchPlacesRequest;
import ru.cybenia.app.data.network.model.request.transfer.TransferServiceAnnulRequest;
import ru.cybenia.app.data.network.model.request.transfer.TransferServiceCancelRequest;
import ru.cybenia.app.data.network.model.request.transfer.TransferServicePurchaseRequest;
import ru.cybenia.app.data.network.model.request.transfer.TransferVariantRequest;
import ru.cybenia.app.data.network.model.request.allevo.AbortAcceptationRequest;
import ru.cybenia.app.data.network.model.request.allevo.GetAcceptationSchemesRequest;
import ru.cybenia.app.data.network.model.request.allevo.GetOrdersForPreApprovalRequest;
import ru.cybenia.app.data.network.model.request.allevo.GetPendingAcceptationsRequest;
import ru.cybenia.app.data.network.model.request.allevo.GetAlleVoListRequest;
import ru.cybenia.app.data.network.model.request.allevo.GetTripAcceptationRequest;
import ru.cybenia.app.data.network.model.request.allevo.InitAcceptationRequest;
import ru.cybenia.app.data.network.model.request.allevo.PreApprovalNeededRequest;
import ru.cybenia.app.data.network.model.request.allevo.SetAcceptationStatusRequest;
import ru.cybenia.app.data.network.model.request.user.GetActiveUserListRequest;
import ru.cybenia.app.data.network.model.request.user.GetUserListRequest;
import ru.cybenia.app.data.network.model.request.user.GetUserRequest;
import ru.cybenia.app.data.network.model.request.user.PushSubscribeRequest;
import ru.cybenia.app.data.network.model.request.user.PushUnsubscribeRequest;
import ru.cybenia.app.data.network.model.request.user.SearchEmployeesRequest;
import ru.cybenia.app.data.network.model.request.user.SetAnalyticMassRequest;
import ru.cybenia.app.data.network.model.request.user.SetUserNotificationRequest;
import ru.cybenia.app.data.network.model.request.user.UpdateUserRequest;
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexBookingRequest;
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexServiceCancelWithPenaltyRequest;
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexServiceDetailRequest;
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexVariantsRequest;
import ru.cybenia.app.data.network.model.response.CyroNorAnnulOrderResponse;
import ru.cybenia.app.data.network.model.response.CyroNorCancelOrderResponse;
import ru.cybenia.app.data.network.model.response.CyroNorDigestResponse;
import ru.cybenia.app.data.network.model.response.CyroNorFareResponse;
import ru.cybenia.app.data.network.model.response.CyroNorFaresResponse;
import ru.cybenia.app.data.network.model.response.CyroNorFormOrderResponse;
import ru.cybenia.app.data.network.model.response.AirlineListResponse;
import ru.cybenia.app.data.network.model.response.AirportListLiteResponse;
import ru.cybenia.app.data.network.model.response.AirportListResponse;
import ru.cybenia.app.data.network.model.response.AllowedCurrencyResponse;
import ru.cybenia.app.data.network.model.response.AviaBookingDigestResponse;
import ru.cybenia.app.data.network.model.response.AviaFareVariantsResponse;
import ru.cybenia.app.data.network.model.response.GarvaLinTrackResponse;
import ru.cybenia.app.data.network.model.response.AviaVariantsResponse;
import ru.cybenia.app.data.network.model.response.BookRoomResponse;
import ru.cybenia.app.data.network.model.response.BusBookingResponse;
import ru.cybenia.app.data.network.model.response.BusCancelAmountResponse;
import ru.cybenia.app.data.network.model.response.BusCityResponse;
import ru.cybenia.app.data.network.model.response.BusPlacesResponse;
import ru.cybenia.app.data.network.model.response.BusVariantResponse;
import ru.cybenia.app.data.network.model.response.CompanyAnalyticsResponse;
import ru.cybenia.app.data.network.model.response.CompanyDetailsResponse;
import ru.cybenia.app.data.network.model.response.CompanyFinanceResponse;
import ru.cybenia.app.data.network.model.response.CompanyListResponse;
import ru.cybenia.app.data.network.model.response.CountWaitingMessagesResponse;
import ru.cybenia.app.data.network.model.response.CountryListResponse;
import ru.cybenia.app.data.network.model.response.CountryResponse;
import ru.cybenia.app.data.network.model.response.CurrencyResponse;
import ru.cybenia.app.data.network.model.response.DialogListResponse;
import ru.cybenia.app.data.network.model.response.DialogResponse;
import ru.cybenia.app.data.network.model.response.DocumentListByUserIdsAndServiceTypeResponse;
import ru.cybenia.app.data.network.model.response.DocumentListResponse;
import ru.cybenia.app.data.network.model.response.DuplicateServiceResponse;
import ru.cybenia.app.data.network.model.response.GenericRpcResponse;
import ru.cybenia.app.data.network.model.response.GetCompanyTripExpenseResponse;
import ru.cybenia.app.data.network.model.response.GetOrderPossibleExpenseResponse;
import ru.cybenia.app.data.network.model.response.GetRemotePdfFileResponse;
import ru.cybenia.app.data.network.model.response.HasWaitingMessagesResponse;
import ru.cybenia.app.data.network.model.response.HotelCityListResponse;
import ru.cybenia.app.data.network.model.response.HotelDetailsResponse;
import ru.cybenia.app.data.network.model.response.HotelSearchResultsResponse;
import ru.cybenia.app.data.network.model.response.HotelStartSearchResponse;
import ru.cybenia.app.data.network.model.response.LoginResponse;
import ru.cybenia.app.data.network.model.response.TelmeRoListResponse;
import ru.cybenia.app.data.network.model.response.PendingAcceptationsResponse;
import ru.cybenia.app.data.network.model.response.PushSubscribeResponse;
import ru.cybenia.app.data.network.model.response.PushUnsubscribeResponse;
import ru.cybenia.app.data.network.model.response.RailwayStationListResponse;
import ru.cybenia.app.data.network.model.response.ResetPasswordResponse;
import ru.cybenia.app.data.network.model.response.RestoreResponse;
import ru.cybenia.app.data.network.model.response.SaveCurrencyResponse;
import ru.cybenia.app.data.network.model.response.SearchAlraBexTerminalsResponse;
import ru.cybenia.app.data.network.model.response.ServiceResponse;
import ru.cybenia.app.data.network.model.response.TrainBookingDigestResponse;
import ru.cybenia.app.data.network.model.response.TrainPlacesResponse;
import ru.cybenia.app.data.network.model.response.TrainTicketPenaltyResponse;
import ru.cybenia.app.data.network.model.response.TrainVariantsResponse;
import ru.cybenia.app.data.network.model.response.TransferBookingResponse;
import ru.cybenia.app.data.network.model.response.TransferSearchPlacesResponse;
import ru.cybenia.app.data.network.model.response.TransferVariantResponse;
import ru.cybenia.app.data.network.model.response.AlleVoListResponse;
import ru.cybenia.app.data.network.model.response.TripAcceptationResponse;
import ru.cybenia.app.data.network.model.response.TripAcceptationSchemesResponse;
import ru.cybenia.app.data.network.model.response.TripResponse;
import ru.cybenia.app.data.network.model.response.UserListResponse;
import ru.cybenia.app.data.network.model.response.UserProfileResponse;
import ru.cybenia.app.data.network.model.response.UserSearchesResponse;
import ru.cybenia.app.data.network.model.response.AlraBexBookingResponse;
import ru.cybenia.app.data.network.model.response.AlraBexServiceDetailResponse;
import ru.cybenia.app.data.network.model.response.AlraBexVariantsResponse;
import ru.cybenia.app.data.network.model.response.chat.FileResponse;
import ru.cybenia.app.data.network.model.response.chat.ListMessagesResponse;
import ru.cybenia.app.data.network.model.response.send.DialogMessageResponse;
import ru.cybenia.app.data.network.model.response.trip.GetOrderTalleTraResponse;
import ru.cybenia.app.data.network.model.response.trip.GetOrdersForPreApprovalResponse;
import ru.cybenia.app.data.network.model.response.trip.GetTripExpenseResponse;
import ru.cybenia.app.data.network.model.response.trip.PreApprovalNeededResponse;
import ru.cybenia.app.data.network.model.response.trip.SetOrderTalleTraResponse;
import ru.cybenia.app.data.network.model.response.trip.TripsResponse;
import ru.cybenia.app.domain.model.ErrorNotification;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation of this interface at runtime from its annotations.
 * Relative paths are appended to the base URL set on the Retrofit instance, so changing that base
 * URL moves every call except the one declared with a leading slash.
 */
interface ApiService {

    /**
     * The query string is part of the path literal, so every login request carries it.
     * pushSubscribe and pushUnsubscribe post to auth/json without it. An error status throws
     * instead of returning a LoginResponse.
     */
    @POST("auth/json?smd=1")
    suspend fun login(
        @Body request: LoginRequest
    ): LoginResponse

    /**
     * Reading and updating a profile share user/json and UserProfileResponse and differ only in
     * the body type that is serialized, so any field that selects the server operation must be set
     * in the request object.
     */
    @POST("user/json")
    suspend fun getUser(
        @Body request: GetUserRequest
    ): UserProfileResponse

    /**
     * The reply decodes into the same UserProfileResponse as getUser, so one model serves both the
     * read reply and the update reply.
     */
    @POST("user/json")
    suspend fun updateUser(
        @Body request: UpdateUserRequest
    ): UserProfileResponse

    /**
     * getUserList, getActiveUserList and searchEmployees all decode into UserListResponse on the
     * same path. Filtering is decided only by the request object, not by the path or the response
     * type.
     */
    @POST("user/json")
    suspend fun getUserList(
        @Body request: GetUserListRequest,
    ): UserListResponse

    /**
     * This call differs from getUserList only in its request type. Both the path and the response
     * model are the same.
     */
    @POST("user/json")
    suspend fun getActiveUserList(
        @Body request: GetActiveUserListRequest,
    ): UserListResponse

    /**
     * Employee search returns the same list model as the plain user lists, so any code that
     * renders one can render the others.
     */
    @POST("user/json")
    suspend fun searchEmployees(
        @Body request: SearchEmployeesRequest,
    ): UserListResponse

    /**
     * The card list and the card update both post to card/json, so the request type alone
     * separates them.
     */
    @POST("card/json")
    suspend fun getTelmeRoList(
        @Body request: TelmeRoListRequest
    ): TelmeRoListResponse

    /**
     * The update decodes into GenericRpcResponse rather than TelmeRoListResponse, so it does not
     * return the list model.
     */
    @POST("card/json")
    suspend fun updateTelmeRo(
        @Body request: UpdateTelmeRoRequest
    ): GenericRpcResponse

    /**
     * Reference lookups such as airlines, airports, stations, countries, currencies, bus cities,
     * saved searches and terminals share info/json. Each method binds its own request and response
     * pair.
     */
    @POST("info/json")
    suspend fun getAirlineList(
        @Body request: AirlineListRequest,
    ): AirlineListResponse

    /**
     * The full airport list decodes into AirportListResponse. Its lighter counterpart below uses
     * its own model.
     */
    @POST("info/json")
    suspend fun getAirportList(
        @Body request: AirportListRequest,
    ): AirportListResponse

    /**
     * The lite variant posts to the same path as getAirportList but decodes into
     * AirportListLiteResponse, so the two replies are not interchangeable.
     */
    @POST("info/json")
    suspend fun getAirportListLite(
        @Body request: AirportListLiteRequest,
    ): AirportListLiteResponse

    /**
     * Railway stations are another info/json lookup with their own request and response types.
     */
    @POST("info/json")
    suspend fun getRailwayStationList(
        @Body request: RailwayStationListRequest,
    ): RailwayStationListResponse

    /**
     * The country list decodes into a list model. A single country's details come from
     * getCountryInfo.
     */
    @POST("info/json")
    suspend fun getCountryList(
        @Body request: CountryListRequest,
    ): CountryListResponse

    /**
     * Country detail decodes into CountryResponse, a single-country model, unlike the list from
     * getCountryList.
     */
    @POST("info/json")
    suspend fun getCountryInfo(
        @Body request: CountryInfoRequest,
    ): CountryResponse

    /**
     * Unlike the other place lookups, hotel cities come from hotelmulti/json, which is the path
     * the hotel search and booking calls also use.
     */
    @POST("hotelmulti/json")
    suspend fun getHotelCityList(
        @Body request: HotelCityListRequest,
    ): HotelCityListResponse

    /**
     * Saved user searches are served by the reference path info/json rather than by user/json.
     */
    @POST("info/json")
    suspend fun getUserSearches(
        @Body request: UserSearchesRequest
    ): UserSearchesResponse

    /**
     * The company list, details, trip expense, service and analytics list share company/json. The
     * balance is fetched from desktop/json instead.
     */
    @POST("company/json")
    suspend fun getCompanyList(
        @Body request: GetCompanyListRequest
    ): CompanyListResponse

    /**
     * Company details decode into CompanyDetailsResponse, separate from the list model above.
     */
    @POST("company/json")
    suspend fun getCompanyDetails(
        @Body request: GetCompanyDetailsRequest
    ): CompanyDetailsResponse

    /**
     * The balance goes to desktop/json, the same path as getPendingAcceptations, and decodes into
     * CompanyFinanceResponse.
     */
    @POST("desktop/json")
    suspend fun getCompanyBalance(
        @Body request: GetCompanyBalanceRequest
    ): CompanyFinanceResponse

    /**
     * The company-level trip expense has its own response type, distinct from the order-level
     * GetOrderPossibleExpenseResponse.
     */
    @POST("company/json")
    suspend fun getCompanyTripExpense(
        @Body request: GetCompanyTripExpenseRequest
    ): GetCompanyTripExpenseResponse

    /**
     * getService decodes into ServiceResponse, and its request type comes from the company request
     * package.
     */
    @POST("company/json")
    suspend fun getService(
        @Body request: ServiceRequest
    ): ServiceResponse

    /**
     * Analytics are read here from company/json, sent through sendCompanyAnalytics on order/json,
     * and set in bulk through setAnalyticMass on user/json. A change to analytics handling can
     * touch all three paths.
     */
    @POST("company/json")
    suspend fun getCompanyAnalyticsList(
        @Body request: CompanyAnalyticsListRequest
    ): CompanyAnalyticsResponse

    /**
     * The bulk analytics update posts to user/json and reports only a status.
     */
    @POST("user/json")
    suspend fun setAnalyticMass(
        @Body request: SetAnalyticMassRequest
    ): GenericRpcResponse

    /**
     * getOrders and listOrders are identical at the HTTP level, with the same path, the same
     * GetOrdersRequest body type and the same TripsResponse. Any difference between them lies in
     * the request values the caller fills in.
     */
    @POST("order/json")
    suspend fun getOrders(
        @Body request: GetOrdersRequest
    ): TripsResponse

    /**
     * This declaration matches getOrders exactly, so changing one path or type without the other
     * makes them diverge.
     */
    @POST("order/json")
    suspend fun listOrders(
        @Body request: GetOrdersRequest
    ): TripsResponse

    /**
     * The passenger activity flag and the ready-to-send flag are separate calls on order/json, and
     * each is answered only with GenericRpcResponse.
     */
    @POST("order/json")
    suspend fun setOrderPassengerActivity(
        @Body request: SetOrderPassengerActivityRequest
    ): GenericRpcResponse

    /**
     * This is the ready-to-send counterpart of setOrderPassengerActivity, with the same path and
     * response type but its own request type.
     */
    @POST("order/json")
    suspend fun setOrderPassengerReadyToSend(
        @Body request: SetOrderPassengerReadyToSendRequest
    ): GenericRpcResponse

    /**
     * Possible expenses for an order decode into their own GetOrderPossibleExpenseResponse.
     */
    @POST("order/json")
    suspend fun getOrderPossibleExpense(
        @Body request: GetOrderPossibleExpenseRequest
    ): GetOrderPossibleExpenseResponse

    /**
     * Orders awaiting pre-approval are read from order/json, while the check for whether
     * pre-approval is needed goes to approval/json through getPreApprovalNeeded.
     */
    @POST("order/json")
    suspend fun getOrdersForPreApproval(
        @Body request: GetOrdersForPreApprovalRequest
    ): GetOrdersForPreApprovalResponse

    /**
     * Trip details decode into TripResponse, the same single-trip type that updateTrip returns.
     */
    @POST("order/json")
    suspend fun getTripDetails(
        @Body request: TripDetailsRequest
    ): TripResponse

    /**
     * AnnulTicketRequest is also sent by annulCyroNorOrder to cyronor/json. The method,
     * not the body type, decides which path receives it.
     */
    @POST("order/json")
    suspend fun annulTicket(
        @Body request: AnnulTicketRequest
    ): GenericRpcResponse

    /**
     * TalleTra data is read here, written with setOrderTalleTra and removed with
     * deleteOrderTalleTra, all on order/json.
     */
    @POST("order/json")
    suspend fun getOrderTalleTra(
        @Body request: GetOrderTalleTraRequest
    ): GetOrderTalleTraResponse

    /**
     * The reply decodes into TripResponse, so the caller receives a trip model after the update
     * rather than only a status.
     */
    @POST("order/json")
    suspend fun updateTrip(
        @Body request: UpdateTripRequest
    ): TripResponse

    /**
     * Restoring an order has its own RestoreResponse rather than GenericRpcResponse.
     */
    @POST("order/json")
    suspend fun restoreOrder(
        @Body request: RestoreRequest
    ): RestoreResponse

    // Absolute path: resolved against the host root, not the base URL's path.
    @POST("/api/order/json")
    suspend fun duplicateService(
        @Body request: DuplicateServiceRequest
    ): DuplicateServiceResponse

    /**
     * Changing the trip's employee returns only a status, so the caller must fetch the trip again
     * to see the result.
     */
    @POST("order/json")
    suspend fun updateTripEmployee(
        @Body request: TripUpdateEmployeeRequest
    ): GenericRpcResponse

    /**
     * Trip files are attached here and removed with deleteTripFile. Expense files use the separate
     * getTripExpenseFile, uploadTalleTraFile and deleteTripExpenseFile calls on the same path.
     */
    @POST("order/json")
    suspend fun setTripFile(
        @Body request: SetTripFileRequest
    ): GenericRpcResponse

    /**
     * File removal has its own request type and reports only a status.
     */
    @POST("order/json")
    suspend fun deleteTripFile(
        @Body request: DeleteTripFileRequest
    ): GenericRpcResponse

    /**
     * Setting the trip's passengers returns GenericRpcResponse, not an updated trip model.
     */
    @POST("order/json")
    suspend fun setTripPassengers(
        @Body request: SetTripPassengersRequest
    ): GenericRpcResponse

    /**
     * Taxi vouchers are set and deleted through a pair of order/json calls that each return only
     * GenericRpcResponse.
     */
    @POST("order/json")
    suspend fun setTaxiVoucher(
        @Body request: SetTaxiVoucherRequest
    ): GenericRpcResponse

    /**
     * This is the deletion half of the taxi voucher pair, with its own request type.
     */
    @POST("order/json")
    suspend fun deleteTaxiVoucher(
        @Body request: DeleteTaxiVoucherRequest
    ): GenericRpcResponse

    /**
     * TalleTra deletion returns only a status, unlike setOrderTalleTra.
     */
    @POST("order/json")
    suspend fun deleteOrderTalleTra(
        @Body request: DeleteOrderTalleTraRequest
    ): GenericRpcResponse

    /**
     * Writing TalleTra data decodes into its own SetOrderTalleTraResponse rather than
     * GenericRpcResponse.
     */
    @POST("order/json")
    suspend fun setOrderTalleTra(
        @Body request: SetOrderTalleTraRequest
    ): SetOrderTalleTraResponse

    /**
     * Reading an expense file decodes into GetTripExpenseResponse from the trip response package.
     */
    @POST("order/json")
    suspend fun getTripExpenseFile(
        @Body request: GetTripExpenseFileRequest
    ): GetTripExpenseResponse

    /**
     * The file travels inside the JSON body object, because there is no multipart annotation. The
     * request type must therefore carry the content in a form the JSON converter can serialize.
     */
    @POST("order/json")
    suspend fun uploadTalleTraFile(
        @Body request: UploadTalleTraFileRequest
    ): GenericRpcResponse

    /**
     * Expense file deletion reports only a status.
     */
    @POST("order/json")
    suspend fun deleteTripExpenseFile(
        @Body request: DeleteTripExpenseFileRequest
    ): GenericRpcResponse

    /**
     * Analytics are sent through order/json, not through company/json where
     * getCompanyAnalyticsList reads them.
     */
    @POST("order/json")
    suspend fun sendCompanyAnalytics(
        @Body request: CompanyAnalyticsSendRequest
    ): GenericRpcResponse

    /**
     * Single, bulk, and by-user-ids-and-service-type document lookups share document/json. The
     * first two decode into DocumentListResponse, and the third decodes into its own type.
     */
    @POST("document/json")
    suspend fun getDocumentList(
        @Body request: DocumentListRequest
    ): DocumentListResponse

    /**
     * The bulk lookup returns the same DocumentListResponse as getDocumentList, so both feed one
     * model.
     */
    @POST("document/json")
    suspend fun getDocumentMassList(
        @Body request: DocumentMassListRequest
    ): DocumentListResponse

    /**
     * This lookup is filtered by user ids and service type and has a dedicated response model, so
     * it is not interchangeable with DocumentListResponse.
     */
    @POST("document/json")
    suspend fun getDocumentListByUserIdsAndServiceType(
        @Body request: DocumentListByUserIdsAndServiceTypeRequest
    ): DocumentListByUserIdsAndServiceTypeResponse

    /**
     * Document update and delete return only GenericRpcResponse.
     */
    @POST("document/json")
    suspend fun updateDocument(
        @Body request: UpdateDocumentRequest
    ): GenericRpcResponse

    /**
     * Deletion shares document/json with the lookups and is separated from them only by its
     * request type.
     */
    @POST("document/json")
    suspend fun deleteDocument(
        @Body request: DeleteDocumentRequest
    ): GenericRpcResponse

    /**
     * Pending acceptations are read from desktop/json, while the other acceptation calls here post
     * to approval/json.
     */
    @POST("desktop/json")
    suspend fun getPendingAcceptations(
        @Body request: GetPendingAcceptationsRequest
    ): PendingAcceptationsResponse

    /**
     * Abort, status change and init return only GenericRpcResponse, while trip acceptation and
     * schemes decode into their own response types.
     */
    @POST("approval/json")
    suspend fun abortAcceptation(
        @Body request: AbortAcceptationRequest
    ): GenericRpcResponse

    /**
     * A trip's acceptation decodes into TripAcceptationResponse.
     */
    @POST("approval/json")
    suspend fun getTripAcceptation(
        @Body request: GetTripAcceptationRequest
    ): TripAcceptationResponse

    /**
     * Setting an acceptation status reports only success or failure.
     */
    @POST("approval/json")
    suspend fun setAcceptationStatus(
        @Body request: SetAcceptationStatusRequest
    ): GenericRpcResponse

    /**
     * Acceptation schemes decode into TripAcceptationSchemesResponse.
     */
    @POST("approval/json")
    suspend fun getAcceptationSchemes(
        @Body request: GetAcceptationSchemesRequest
    ): TripAcceptationSchemesResponse

    /**
     * Starting an acceptation returns only a status.
     */
    @POST("approval/json")
    suspend fun initAcceptation(
        @Body request: InitAcceptationRequest
    ): GenericRpcResponse

    /**
     * Whether pre-approval is needed is answered with PreApprovalNeededResponse from the trip
     * response package.
     */
    @POST("approval/json")
    suspend fun getPreApprovalNeeded(
        @Body request: PreApprovalNeededRequest
    ): PreApprovalNeededResponse

    /**
     * Every blanks/json call decodes into GetRemotePdfFileResponse, so the response type alone
     * does not tell which document was produced. Only the method called does.
     */
    @POST("blanks/json")
    suspend fun getBlank(
        @Body request: GetBlankRequest
    ): GetRemotePdfFileResponse

    /**
     * Printing TalleTra data shares the blanks path and the PDF response type.
     */
    @POST("blanks/json")
    suspend fun printTalleTraPdf(
        @Body request: PrintTalleTraPdfRequest
    ): GetRemotePdfFileResponse

    /**
     * The reservation document uses the same response model as the other blanks calls.
     */
    @POST("blanks/json")
    suspend fun getReservation(
        @Body request: GetReservationRequest
    ): GetRemotePdfFileResponse

    /**
     * The ticket archive request also decodes into GetRemotePdfFileResponse, the same type as the
     * PDF calls.
     */
    @POST("blanks/json")
    suspend fun getTicketsZip(
        @Body request: GetTicketsZipRequest
    ): GetRemotePdfFileResponse

    /**
     * The travel plan is another blanks call that is separated only by its request type.
     */
    @POST("blanks/json")
    suspend fun getTravelPlanPdf(
        @Body request: GetTravelPlanPdfRequest
    ): GetRemotePdfFileResponse

    /**
     * Train calls share train/json. Booking decodes into TrainBookingDigestResponse, while
     * purchase and cancellation return only GenericRpcResponse.
     */
    @POST("train/json")
    suspend fun bookTrain(
        @Body request: TrainBookingRequest
    ): TrainBookingDigestResponse

    /**
     * Train places have their own request and response pair.
     */
    @POST("train/json")
    suspend fun getTrainPlaces(
        @Body request: TrainPlacesRequest
    ): TrainPlacesResponse

    /**
     * Purchase reports only a status.
     */
    @POST("train/json")
    suspend fun purchaseTrainTicket(
        @Body request: TrainTicketPurchaseRequest
    ): GenericRpcResponse

    /**
     * This call shares both its path and the TrainTicketCancelRequest type with cancelTrainTicket,
     * so the two can differ only in the values set inside the request. In the declaration, only
     * the response type differs, which here is TrainTicketPenaltyResponse.
     */
    @POST("train/json")
    suspend fun getTrainTicketPenalty(
        @Body request: TrainTicketCancelRequest
    ): TrainTicketPenaltyResponse

    /**
     * Train variants decode into TrainVariantsResponse.
     */
    @POST("train/json")
    suspend fun getTrainVariants(
        @Body request: TrainVariantsRequest
    ): TrainVariantsResponse

    /**
     * Cancellation uses the same request type as the penalty query, and its reply is a plain
     * status.
     */
    @POST("train/json")
    suspend fun cancelTrainTicket(
        @Body request: TrainTicketCancelRequest
    ): GenericRpcResponse

    /**
     * Bus calls use bus/json, except getBusCity, which posts to info/json.
     */
    @POST("bus/json")
    suspend fun bookBus(
        @Body request: BusBookingRequest
    ): BusBookingResponse

    /**
     * Bus places decode into BusPlacesResponse.
     */
    @POST("bus/json")
    suspend fun getBusPlaces(
        @Body request: BusPlacesRequest
    ): BusPlacesResponse

    /**
     * Purchase returns only a status.
     */
    @POST("bus/json")
    suspend fun purchaseBusService(
        @Body request: BusServicePurchaseRequest
    ): GenericRpcResponse

    /**
     * Cancellation returns only a status. The amount involved is fetched separately through
     * getBusCancelAmount.
     */
    @POST("bus/json")
    suspend fun cancelBusService(
        @Body request: BusServiceCancelRequest
    ): GenericRpcResponse

    /**
     * The cancellation amount has its own request and response types, separate from
     * cancelBusService.
     */
    @POST("bus/json")
    suspend fun getBusCancelAmount(
        @Body request: BusCancelAmountRequest
    ): BusCancelAmountResponse

    /**
     * Bus annulment stays on bus/json, unlike transfer annulment, which posts to order/json.
     */
    @POST("bus/json")
    suspend fun annulBusService(
        @Body request: BusServiceAnnulRequest
    ): GenericRpcResponse

    /**
     * Bus variants decode into BusVariantResponse.
     */
    @POST("bus/json")
    suspend fun getBusVariants(
        @Body request: BusVariantRequest
    ): BusVariantResponse

    /**
     * Bus cities come from the reference path info/json rather than from bus/json.
     */
    @POST("info/json")
    suspend fun getBusCity(
        @Body request: BusCityRequest
    ): BusCityResponse

    /**
     * Avia calls share avia/json. GarvaLin tracking and avia tracking use different request types,
     * and only this one decodes a payload, while trackAvia returns GenericRpcResponse.
     */
    @POST("avia/json")
    suspend fun getGarvaLinTrack(
        @Body request: GarvaLinTrackRequest
    ): GarvaLinTrackResponse

    /**
     * Booking decodes into AviaBookingDigestResponse.
     */
    @POST("avia/json")
    suspend fun bookAvia(
        @Body request: AviaBookingRequest
    ): AviaBookingDigestResponse

    /**
     * Purchase reports only a status.
     */
    @POST("avia/json")
    suspend fun purchaseAviaTicket(
        @Body request: AviaTicketPurchaseRequest
    ): GenericRpcResponse

    /**
     * Cancellation reports only a status.
     */
    @POST("avia/json")
    suspend fun cancelAviaTicket(
        @Body request: AviaTicketCancelRequest
    ): GenericRpcResponse

    /**
     * Tracking returns only GenericRpcResponse, unlike getGarvaLinTrack.
     */
    @POST("avia/json")
    suspend fun trackAvia(
        @Body request: AviaTrackRequest
    ): GenericRpcResponse

    /**
     * Variants decode into AviaVariantsResponse.
     */
    @POST("avia/json")
    suspend fun getAviaVariants(
        @Body request: AviaVariantsRequest
    ): AviaVariantsResponse

    /**
     * Fares decode into AviaFareVariantsResponse, which is distinct from the AviaVariantsResponse
     * returned by getAviaVariants.
     */
    @POST("avia/json")
    suspend fun getAviaFares(
        @Body request: AviaFaresRequest
    ): AviaFareVariantsResponse

    /**
     * Hotel search is split into a start call and a results call, and each has its own request and
     * response types.
     */
    @POST("hotelmulti/json")
    suspend fun startHotelSearch(
        @Body request: HotelStartSearchRequest
    ): HotelStartSearchResponse

    /**
     * Search results decode into HotelSearchResultsResponse.
     */
    @POST("hotelmulti/json")
    suspend fun getHotelSearchResults(
        @Body request: HotelSearchResultsRequest
    ): HotelSearchResultsResponse

    /**
     * Hotel details decode into HotelDetailsResponse.
     */
    @POST("hotelmulti/json")
    suspend fun getHotelDetails(
        @Body request: HotelDetailsRequest
    ): HotelDetailsResponse

    /**
     * Room booking decodes into BookRoomResponse.
     */
    @POST("hotelmulti/json")
    suspend fun bookHotelRoom(
        @Body request: HotelRoomBookingRequest
    ): BookRoomResponse

    /**
     * cancelHotelBookingAgain and cancelHotelBooking are declared identically, with the same path,
     * the same HotelBookingCancelRequest type and the same GenericRpcResponse. Any difference
     * between the two operations must come from what the caller puts in the request.
     */
    @POST("hotelmulti/json")
    suspend fun cancelHotelBookingAgain(
        @Body request: HotelBookingCancelRequest
    ): GenericRpcResponse

    /**
     * This has the same declaration as cancelHotelBookingAgain, so a change to one should be
     * weighed against the other.
     */
    @POST("hotelmulti/json")
    suspend fun cancelHotelBooking(
        @Body request: HotelBookingCancelRequest
    ): GenericRpcResponse

    /**
     * Purchase reports only a status.
     */
    @POST("hotelmulti/json")
    suspend fun purchaseHotelBooking(
        @Body request: HotelBookingPurchaseRequest
    ): GenericRpcResponse

    /**
     * Transfer search, variants, booking, cancellation and purchase share rent/json.
     */
    @POST("rent/json")
    suspend fun searchTransferPlaces(
        @Body request: TransferSearchPlacesRequest
    ): TransferSearchPlacesResponse

    /**
     * Variants decode into TransferVariantResponse.
     */
    @POST("rent/json")
    suspend fun getTransferVariants(
        @Body request: TransferVariantRequest
    ): TransferVariantResponse

    /**
     * Booking decodes into TransferBookingResponse.
     */
    @POST("rent/json")
    suspend fun bookTransfer(
        @Body request: TransferBookingRequest
    ): TransferBookingResponse

    /**
     * Cancellation returns only a status.
     */
    @POST("rent/json")
    suspend fun cancelTransferService(
        @Body request: TransferServiceCancelRequest
    ): GenericRpcResponse

    /**
     * Purchase returns only a status.
     */
    @POST("rent/json")
    suspend fun purchaseTransferService(
        @Body request: TransferServicePurchaseRequest
    ): GenericRpcResponse

    /**
     * Transfer annulment posts to order/json rather than rent/json, where the other transfer calls
     * go, even though its request type lives in the transfer package.
     */
    @POST("order/json")
    suspend fun annulTransferService(
        @Body request: TransferServiceAnnulRequest
    ): GenericRpcResponse

    /**
     * The dialog list, messages, sending and waiting-message counts use messages/json. getDialog
     * and hasWaitingMessages use the singular message/json.
     */
    @POST("messages/json")
    suspend fun getDialogList(
        @Body request: DialogListRequest
    ): DialogListResponse

    /**
     * Messages decode into ListMessagesResponse from the chat response package.
     */
    @POST("messages/json")
    suspend fun getDialogMessages(
        @Body request: DialogMessagesRequest
    ): ListMessagesResponse

    /**
     * Sending decodes into DialogMessageResponse from the send response package.
     */
    @POST("messages/json")
    suspend fun sendDialogMessage(
        @Body request: SendDialogMessageRequest
    ): DialogMessageResponse

    /**
     * This returns a count model, CountWaitingMessagesResponse, whereas hasWaitingMessages on
     * message/json returns HasWaitingMessagesResponse.
     */
    @POST("messages/json")
    suspend fun getWaitingMessages(
        @Body request: WaitingMessagesRequest
    ): CountWaitingMessagesResponse

    /**
     * Arbitrary service cancellation has its own arbitrary/json path.
     */
    @POST("arbitrary/json")
    suspend fun cancelArbitrary(
        @Body request: ArbitraryCancelRequest
    ): GenericRpcResponse

    /**
     * Notification settings post to user/json and return only a status.
     */
    @POST("user/json")
    suspend fun setUserNotification(
        @Body request: SetUserNotificationRequest
    ): GenericRpcResponse

    /**
     * The currency choice is saved on user/json and decodes into SaveCurrencyResponse. Reading the
     * current and allowed currencies goes to info/json.
     */
    @POST("user/json")
    suspend fun setCurrency(
        @Body request: SetCurrencyRequest
    ): SaveCurrencyResponse

    /**
     * No return type is declared, so the result is Unit and the body is discarded, but an error
     * status still throws.
     */
    @POST("user/json")
    suspend fun setLanguage(
        @Body request: SetLanguageRequest
    )

    /**
     * Password reset decodes into ResetPasswordResponse.
     */
    @POST("user/json")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): ResetPasswordResponse

    /**
     * This uses the singular message/json path, distinct from the messages/json path used by the
     * dialog list calls.
     */
    @POST("message/json")
    suspend fun getDialog(
        @Body request: DialogRequest
    ): DialogResponse

    /**
     * This also uses message/json and answers with HasWaitingMessagesResponse rather than a count.
     */
    @POST("message/json")
    suspend fun hasWaitingMessages(
        @Body request: HasWaitingMessagesRequest
    ): HasWaitingMessagesResponse

    /**
     * File content and image previews both decode into FileResponse from the chat package, but
     * their request types come from different packages.
     */
    @POST("file/json")
    suspend fun getFile(
        @Body request: FileRequest
    ): FileResponse

    /**
     * The preview request comes from the order package yet is answered with the same FileResponse
     * as getFile.
     */
    @POST("file/json")
    suspend fun getFileImagePreview(
        @Body request: GetFileImagePreviewRequest
    ): FileResponse

    /**
     * Reading the current currency goes to info/json, not to user/json where setCurrency saves it.
     */
    @POST("info/json")
    suspend fun getCurrency(
        @Body request: CurrencyRequest
    ): CurrencyResponse

    /**
     * Allowed currencies decode into AllowedCurrencyResponse.
     */
    @POST("info/json")
    suspend fun getAllowedCurrencies(
        @Body request: AllowedCurrencyRequest
    ): AllowedCurrencyResponse

    /**
     * CyroNor calls share cyronor/json, and each decodes into a CyroNor-specific response type
     * rather than GenericRpcResponse.
     */
    @POST("cyronor/json")
    suspend fun formCyroNorOrder(
        @Body request: CyroNorFormOrderRequest
    ): CyroNorFormOrderResponse

    /**
     * Booking decodes into CyroNorDigestResponse.
     */
    @POST("cyronor/json")
    suspend fun bookCyroNor(
        @Body request: CyroNorBookingRequest
    ): CyroNorDigestResponse

    /**
     * Cancellation decodes into CyroNorCancelOrderResponse, not a plain status.
     */
    @POST("cyronor/json")
    suspend fun cancelCyroNorOrder(
        @Body request: CyroNorCancelOrderRequest
    ): CyroNorCancelOrderResponse

    /**
     * This reuses AnnulTicketRequest from the order calls. Here it goes to cyronor/json and
     * decodes into CyroNorAnnulOrderResponse rather than GenericRpcResponse.
     */
    @POST("cyronor/json")
    suspend fun annulCyroNorOrder(
        @Body request: AnnulTicketRequest
    ): CyroNorAnnulOrderResponse

    /**
     * The fares list decodes into CyroNorFaresResponse.
     */
    @POST("cyronor/json")
    suspend fun getCyroNorFares(
        @Body request: CyroNorFaresRequest
    ): CyroNorFaresResponse

    /**
     * Fare details decode into the singular CyroNorFareResponse, unlike the list from
     * getCyroNorFares.
     */
    @POST("cyronor/json")
    suspend fun getCyroNorFareDetails(
        @Body request: CyroNorFareDetailsRequest
    ): CyroNorFareResponse

    /**
     * AlraBex booking, variants and detail decode into their own response types, while
     * cancellation with penalty returns only GenericRpcResponse.
     */
    @POST("alrabex/json")
    suspend fun bookAlraBex(
        @Body request: AlraBexBookingRequest
    ): AlraBexBookingResponse

    /**
     * Variants decode into AlraBexVariantsResponse.
     */
    @POST("alrabex/json")
    suspend fun getAlraBexVariants(
        @Body request: AlraBexVariantsRequest
    ): AlraBexVariantsResponse

    /**
     * Service detail decodes into AlraBexServiceDetailResponse.
     */
    @POST("alrabex/json")
    suspend fun getAlraBexServiceDetail(
        @Body request: AlraBexServiceDetailRequest
    ): AlraBexServiceDetailResponse

    /**
     * Cancellation with penalty reports only a status.
     */
    @POST("alrabex/json")
    suspend fun cancelAlraBexServiceWithPenalty(
        @Body request: AlraBexServiceCancelWithPenaltyRequest
    ): GenericRpcResponse

    /**
     * VIP-hall terminal search is served by info/json, while variants, booking, details and
     * cancellation go to alrabex/json.
     */
    @POST("info/json")
    suspend fun searchAlraBexTerminals(
        @Body request: SearchAlraBexTerminalsRequest
    ): SearchAlraBexTerminalsResponse

    /**
     * The AlleVo list is the only call on allevo/json, although other request types from the
     * allevo package go to approval/json, order/json and desktop/json.
     */
    @POST("allevo/json")
    suspend fun getAlleVoList(
        @Body request: GetAlleVoListRequest
    ): AlleVoListResponse

    // Posts error reports to the webhook path, resolved against the API base URL.
    @Headers("Content-Type: application/json")
    @POST("webhooks/WEBHOOK_ID/WEBHOOK_TOKEN")
    suspend fun sendErrorNotification(
        @Body request: ErrorNotification
    )

    /**
     * Push subscribe and unsubscribe post to auth/json without the query string that login adds,
     * and each has its own response type.
     */
    @POST("auth/json")
    suspend fun pushSubscribe(
        @Body request: PushSubscribeRequest
    ): PushSubscribeResponse

    /**
     * Unsubscribe decodes into PushUnsubscribeResponse, which mirrors the subscribe call.
     */
    @POST("auth/json")
    suspend fun pushUnsubscribe(
        @Body request: PushUnsubscribeRequest
    ): PushUnsubscribeResponse

}
