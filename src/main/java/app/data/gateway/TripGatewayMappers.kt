/*
 * Each extension forwards its single argument unchanged and returns the target mapper's result.
 * The file helpers take either a Pair or a payload rather than a whole response.
 */
package app.data.gateway

import app.mapper.RemotePdfFileMapper
import app.mapper.ResponseMappers
import app.mapper.TripExpenseMapper
import app.mapper.TripsResponseMapper
import ru.cybenia.app.data.network.model.response.GetRemotePdfFileResponse
import ru.cybenia.app.data.network.model.response.trip.GetOrderTalleTraResponse
import ru.cybenia.app.data.network.model.response.trip.TripsResponse

// The names TripGatewayImpl calls on ResponseMappers, pointed at the mappers that do the work.
internal fun ResponseMappers.pdfBase64(r: GetRemotePdfFileResponse) = RemotePdfFileMapper()(r)
/**
 * Called directly with the response, whereas pdfBase64 first creates a RemotePdfFileMapper and
 * then applies it.
 */
internal fun ResponseMappers.listOfOrders(r: TripsResponse) = TripsResponseMapper(r)
internal fun ResponseMappers.expenseDetails(p: GetOrderTalleTraResponse.Payload) = TripExpenseMapper(p)
/**
 * The !! turns a null result from GetOrderPossibleExpenseMapper into a NullPointerException here,
 * so callers only ever receive a non-null value.
 */
internal fun ResponseMappers.tripExpenseFromResponse(r: ru.cybenia.app.data.network.model.response.GetOrderPossibleExpenseResponse) =
    ResponseMappers.GetOrderPossibleExpenseMapper(r)!!
/**
 * The Int and the file payload travel as one Pair, which is passed whole to FileResponseMapper.
 */
internal fun ResponseMappers.tripExpenseFilePreview(p: Pair<Int, ru.cybenia.app.data.network.model.response.chat.FileResponse.FilePayload>) =
    ResponseMappers.FileResponseMapper(p)
internal fun ResponseMappers.tripExpenseFile(p: ru.cybenia.app.data.network.model.response.payload.TripExpenseFilePayload) =
    ResponseMappers.TripExpenseFilePayloadMapper(p)
internal fun ResponseMappers.expenseParams(r: ru.cybenia.app.data.network.model.response.trip.SetOrderTalleTraResponse) =
    ResponseMappers.SetOrderTalleTraMapper(r)
internal fun ResponseMappers.trip(r: ru.cybenia.app.data.network.model.response.TripResponse) = app.mapper.TripDetailsMapper(r)
