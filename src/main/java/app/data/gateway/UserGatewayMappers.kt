/*
 * Converts profile, currency, document, reference-data and dialog responses by forwarding each one
 * to its mapper. There are two forms. Extensions on ResponseMappers ignore their receiver.
 * Extensions on the response types themselves are called directly on the received value. Where the
 * receiver is the broad ApiResponse, the extension first casts it to the concrete response type.
 */
package app.data.gateway

import app.mapper.AirlineMapper
import app.mapper.AirportLiteMapper
import app.mapper.AlraBexLocationMapper
import app.mapper.AlraBexTerminalMapper
import app.mapper.AuthMappers
import app.mapper.ChatMessagesMapper
import app.mapper.CountryMapper
import app.mapper.CurrencyListMapper
import app.mapper.DialogFileMapper
import app.mapper.DialogListMapper
import app.mapper.DialogMapper
import app.mapper.DialogMessageMapper
import app.mapper.DocumentListMapper
import app.mapper.RailwayStationListMapper
import app.mapper.ResponseMappers
import app.mapper.SaveCurrencyResultMapper
import app.mapper.UserDocumentsMapper
import app.mapper.UserSearchMapper
import api.ApiResponse
import ru.cybenia.app.data.network.model.response.AirlineListResponse
import ru.cybenia.app.data.network.model.response.AirportListLiteResponse
import ru.cybenia.app.data.network.model.response.AirportListResponse
import ru.cybenia.app.data.network.model.response.AllowedCurrencyResponse
import ru.cybenia.app.data.network.model.response.BusCityResponse
import ru.cybenia.app.data.network.model.response.CountWaitingMessagesResponse
import ru.cybenia.app.data.network.model.response.CountryPayload
import ru.cybenia.app.data.network.model.response.CurrencyResponse
import ru.cybenia.app.data.network.model.response.DialogListResponse
import ru.cybenia.app.data.network.model.response.DocumentListByUserIdsAndServiceTypeResponse
import ru.cybenia.app.data.network.model.response.DocumentListResponse
import ru.cybenia.app.data.network.model.response.HasWaitingMessagesResponse
import ru.cybenia.app.data.network.model.response.HotelCityListResponse
import ru.cybenia.app.data.network.model.response.RailwayStationListResponse
import ru.cybenia.app.data.network.model.response.SaveCurrencyResponse
import ru.cybenia.app.data.network.model.response.TelmeRoListResponse
import ru.cybenia.app.data.network.model.response.TransferSearchPlacesResponse
import ru.cybenia.app.data.network.model.response.UserProfileResponse
import ru.cybenia.app.data.network.model.response.UserSearchesResponse
import ru.cybenia.app.data.network.model.response.chat.FileResponse
import ru.cybenia.app.data.network.model.response.chat.ListMessagesResponse
import ru.cybenia.app.data.network.model.response.payload.UserPayload
import ru.cybenia.app.data.network.model.response.payload.dialog.DialogPayload
import ru.cybenia.app.data.network.model.response.payload.variant.TerminalPayload
import ru.cybenia.app.data.network.model.response.send.DialogMessageResponse

// The names the profile, dialog and reference-data gateways call, pointed at the mappers that do the work.
internal fun ResponseMappers.currencyListMapper(r: CurrencyResponse) = CurrencyListMapper(r)
/**
 * Allowed currencies go through CurrencyMapper, which is a different mapper from the
 * CurrencyListMapper used for the full currency list.
 */
internal fun ResponseMappers.allowedCurrencyListMapper(r: AllowedCurrencyResponse) = CurrencyMapper(r)
/**
 * Takes only the Result part of the profile response, not the whole response.
 */
internal fun ResponseMappers.userProfileResultMapper(r: UserProfileResponse.Result) = ResponseMappers.UserProfileMapper(r)
internal fun ResponseMappers.documentListMapper(r: DocumentListResponse) = DocumentListMapper(r)
/**
 * Documents filtered by user ids and service type go to UserDocumentsMapper, while the plain
 * document list goes to DocumentListMapper.
 */
internal fun ResponseMappers.serviceDocumentListMapper(r: DocumentListByUserIdsAndServiceTypeResponse) = UserDocumentsMapper(r)
internal fun ResponseMappers.telmeRoListMapper(r: TelmeRoListResponse) = ResponseMappers.TelmeRoListMapper(r)
/**
 * Being a property, it returns the function AuthMappers.userProfileMapper itself. The caller
 * applies that function to each UserPayload, so profile conversion here matches the auth mappers.
 */
internal val ResponseMappers.userMapper: (UserPayload) -> ru.cybenia.app.domain.model.UserProfile get() = AuthMappers.userProfileMapper
internal fun ResponseMappers.setCurrencyMapper(r: SaveCurrencyResponse) = SaveCurrencyResultMapper(r)

internal fun ResponseMappers.airportList(r: AirportListResponse) = airportListMapper(r)
internal fun ResponseMappers.transferPlaceList(r: TransferSearchPlacesResponse) = transferPlaceListMapper(r)
internal fun ResponseMappers.railwayStationList(r: RailwayStationListResponse) = RailwayStationListMapper(r)
internal fun ResponseMappers.busCityList(r: BusCityResponse) = ResponseMappers.BusCityMapper(r)
internal fun ResponseMappers.hotelCityList(r: HotelCityListResponse) = ResponseMappers.HotelCityListMapper(r)
/**
 * The same TerminalPayload yields either a location or a terminal, depending on which of these two
 * is called.
 */
internal fun ResponseMappers.alraBexLocation(t: TerminalPayload) = AlraBexLocationMapper(t)
internal fun ResponseMappers.alraBexTerminal(t: TerminalPayload) = AlraBexTerminalMapper(t)
/**
 * From here to userSearch, each function takes a single payload item rather than a whole response,
 * so it converts one element per call.
 */
internal fun ResponseMappers.airportLite(p: AirportListLiteResponse.AirportPayload) = AirportLiteMapper(p)
internal fun ResponseMappers.country(p: CountryPayload) = CountryMapper(p)
internal fun ResponseMappers.airline(p: AirlineListResponse.AirlinePayload) = AirlineMapper(p)
internal fun ResponseMappers.userSearch(p: UserSearchesResponse.Result.Payload) = UserSearchMapper(p)

/**
 * The receiver is a Pair of a file payload and a Long, and the whole Pair goes to
 * DialogFileMapper.
 */
internal fun Pair<FileResponse.FilePayload, Long>.dialogFileMapper() = DialogFileMapper(this)
/**
 * The as-cast is checked at run time. An ApiResponse that is not a HasWaitingMessagesResponse
 * throws ClassCastException here instead of being mapped.
 */
internal fun ApiResponse.hasWaitingMessagesMapper() = ResponseMappers.HasWaitingMessagesMapper(this as HasWaitingMessagesResponse)
/**
 * A new ChatMessagesMapper is built on each call and then applied. The dialog, dialog-list and
 * sent-message mappers below work the same way.
 */
internal fun ListMessagesResponse.Result.newDialogMessagesMapper() = ChatMessagesMapper()(this)
internal fun DialogPayload.dialogMapper() = DialogMapper()(this)
/**
 * The same cast rule applies: anything but a DialogListResponse throws ClassCastException.
 */
internal fun ApiResponse.dialogsMapper() = DialogListMapper()(this as DialogListResponse)
internal fun DialogMessageResponse.Result.sentDialogMessageMapper() = DialogMessageMapper()(this)
/**
 * Takes the typed response, so no cast is needed, unlike hasWaitingMessagesMapper.
 */
internal fun CountWaitingMessagesResponse.waitingMessagesMapper() = ResponseMappers.WaitingMessagesMapper(this)
